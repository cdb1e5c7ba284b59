/*
 * process passes the whole game data to the UI manager's game-end animation, which is all this
 * state does. It keeps nothing but the manager, and its frame hooks are empty.
 */
package com.nj.kitti.GameState;

import com.nj.kitti.KittiGameData;

/**
 * All three hands are played: shows who won the deal.
 */
public class ShowWinnerGameState implements IGameStateProcessor {

    KittiGameStateManager gameStateManager;

    public ShowWinnerGameState(KittiGameStateManager kittiGameStateManager){
        gameStateManager = kittiGameStateManager;
    }

    @Override
    public void process(KittiGameData gameData) {
        gameStateManager.uiManager.doGameEndAnimation(gameData);
    }

    @Override
    public void update(float dt) {

    }

    @Override
    public void draw() {

    }

    @Override
    public void dispose() {

    }
}

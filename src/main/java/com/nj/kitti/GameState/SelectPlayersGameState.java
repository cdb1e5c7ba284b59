/*
 * Entering this state only opens the select-player dialog through the manager's UI manager.
 * Nothing here reads the answer or changes state, and update, draw and dispose are empty.
 */
package com.nj.kitti.GameState;

import com.nj.kitti.KittiGameData;

/**
 * Asks how many computer opponents to play against.
 */
public class SelectPlayersGameState implements IGameStateProcessor {

    KittiGameStateManager gameStateManager;

    public SelectPlayersGameState(KittiGameStateManager kittiGameStateManager){
        gameStateManager = kittiGameStateManager;
    }

    @Override
    public void process(KittiGameData gameData) {
        gameStateManager.uiManager.showSelectPlayerDialog();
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

/*
 * Starting phase: on entry it turns ads on and asks the request handler to initialize the players,
 * and it has no per-frame work.
 */
package com.nj.kitti.GameState;

import com.nj.kitti.KittiGameData;
import com.nj.kitti.actors.PlayerActor;

import java.util.ArrayList;

public class InitializeGameState implements IGameStateProcessor {
    private ArrayList<PlayerActor> playerActorsArrayList = new ArrayList<PlayerActor>();

    KittiGameStateManager gameStateManager;

    public InitializeGameState(KittiGameStateManager kittiGameStateManager){
        gameStateManager = kittiGameStateManager;
    }

    @Override
    public void process(KittiGameData gameData) {
        // Both calls go through the game's request handler, so this phase only triggers that work
        // and builds no players itself.
        gameStateManager.getGame().requestHandler.showAds(true);
        InitializePlayers();
    }

    @Override
    public void update(float dt) {
    }

    @Override
    public void draw() {

    }

    @Override
    public void dispose() {
        playerActorsArrayList.clear();
    }

    /**
     * The platform builds the players of the room and posts them as InitializeMultiPlayerGame.
     */
    private void InitializePlayers()
    {
        gameStateManager.getGame().requestHandler.initializePlayers();
    }




}

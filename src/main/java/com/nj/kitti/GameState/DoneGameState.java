/*
 * Once every player has arranged, process resets the UI to its play layout and only then posts a
 * BeginRoundPlayEvent with 0 on the manager's event bus, so play begins with the first hand. The
 * frame hooks do nothing.
 */
package com.nj.kitti.GameState;

import com.nj.kitti.KittiGameData;
import com.nj.kitti.events.BeginRoundPlayEvent;

/**
 * Every player has arranged: the hands are played, starting with the first.
 */
public class DoneGameState implements IGameStateProcessor {

    /**
     * The shared manager from the constructor; process uses only its uiManager and eventBus.
     */
    KittiGameStateManager gameStateManager;

    public DoneGameState(KittiGameStateManager kittiGameStateManager){
        gameStateManager = kittiGameStateManager;
    }

    @Override
    public void process(KittiGameData gameData) {
        gameStateManager.uiManager.resetPlayerToStartPlayState();
        gameStateManager.eventBus.post(new BeginRoundPlayEvent(0));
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

package com.nj.kitti;

import com.badlogic.gdx.Game;
import com.nj.kitti.GameState.GameState;
import com.nj.kitti.screens.GameScreen;
import com.nj.kitti.screens.LoadingScreen;

/**
 * The game: starts on the loading screen and switches between the menus and a game screen. The
 * platform hands in its request handler for toasts, ads and multiplayer rooms.
 */
public class kitti extends Game {

    public IActivityRequestHandler requestHandler;
    private boolean multiplayerGame;

    public kitti(IActivityRequestHandler requestHandler) {
        this.requestHandler = requestHandler;
    }

    @Override
    public void create() {
        setScreen(new LoadingScreen(this));
    }

    public void switchToSinglePlayerGameScreen() {
        multiplayerGame = false;
        setScreen(new GameScreen(this, GameState.SelectPlayers));
    }

    public void switchToMultiPlayerGameScreen() {
        multiplayerGame = true;
        setScreen(new GameScreen(this, GameState.Initialize));
    }

    public boolean isMultiplayerGame() {
        return multiplayerGame;
    }
}

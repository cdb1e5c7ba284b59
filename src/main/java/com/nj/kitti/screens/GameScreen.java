/*
 * Each frame draws the table texture over the whole window, advances the state manager, draws the
 * stage and then the manager's own drawing, and opens a leave dialog on Back or Escape. The
 * manager and game data are made with the screen. The starting state is only stored in the
 * constructor and is entered in show.
 */
package com.nj.kitti.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.GL20;
import com.nj.kitti.Assets;
import com.nj.kitti.GameState.GameState;
import com.nj.kitti.GameState.KittiGameStateManager;
import com.nj.kitti.KittiGameData;
import com.nj.kitti.actors.LeaveGameDialog;
import com.nj.kitti.kitti;

/**
 * The table: one state manager and one game data per game, starting in the given state.
 */
public class GameScreen extends AbstractScreen {

    public final KittiGameStateManager kittiGameStateManager;
    private final KittiGameData gameData = new KittiGameData();

    public GameScreen(kitti game, GameState state) {
        super(game);
        kittiGameStateManager = new KittiGameStateManager(this);
        gameData.State = state;
    }

    /**
     * The state is entered here, once the game shows this screen, so the request handler finds
     * this screen's event bus.
     */
    @Override
    public void show() {
        super.show();
        // Stops the platform from acting on the back key itself, so render can turn it into the
        // leave dialog.
        Gdx.input.setCatchBackKey(true);
        Gdx.input.setInputProcessor(stage);
        kittiGameStateManager.setGameState(gameData);
    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT | GL20.GL_DEPTH_BUFFER_BIT);
        batch.begin();
        batch.draw(Assets.instance.textures.table, 0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
        batch.end();
        // The manager is updated before the stage acts and draws, and draws after it, so the
        // manager's drawing lands on top of the actors.
        kittiGameStateManager.update(delta);
        super.render(delta);
        kittiGameStateManager.draw();

        // Each frame in which one of these keys is newly pressed shows another dialog.
        if (Gdx.input.isKeyJustPressed(Input.Keys.BACK) || Gdx.input.isKeyJustPressed(Input.Keys.ESCAPE)) {
            new LeaveGameDialog(gameData) {
                @Override
                protected void result(Object leave) {
                    // The dialog's result is cast to Boolean, so a button carrying any other
                    // object, or null, fails here.
                    if ((Boolean) leave) {
                        // Only a multiplayer game has a room to leave. A single-player game just
                        // goes back to the menu.
                        if (game.isMultiplayerGame()) {
                            game.requestHandler.leaveCurrentRoom();
                        }
                        game.setScreen(new MainMenuScreen(game));
                    }
                }
            }.show(stage);
        }
    }
}

/*
 * Multiplayer menu with quick-game, invite and invitation-list buttons that call the platform
 * request handler on the game object. show builds a centred, full-screen column of the three
 * buttons, claims the back key and routes input to the stage. render clears the screen, returns to
 * a new main menu when Back or Escape is down, and then draws the stage.
 */
package com.nj.kitti.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.nj.kitti.Assets;
import com.nj.kitti.kitti;

public class MultiPlayerMenuScreen extends AbstractScreen {

    TextButton multiplayerGameButton;
    TextButton multiplayerQuickMatchButton;
    TextButton multiplayerGameListButton;
    Table table;
    Texture bg;

    InputMultiplexer inputMultiplexer = new InputMultiplexer();
    public MultiPlayerMenuScreen(kitti game) {
        super(game);
    }

    @Override
    public void show() {

        Skin skin = Assets.instance.skins.skin;

        multiplayerGameButton = new TextButton("Invite friends", skin);
        multiplayerGameListButton = new TextButton("Game invitation", skin);
        multiplayerQuickMatchButton = new TextButton("Quick game", skin);

        table = new Table();
        table.add(multiplayerQuickMatchButton).size(160, 80).padBottom(10).row();
        table.add(multiplayerGameButton).size(160, 80).padBottom(10).row();
        table.add(multiplayerGameListButton).size(160, 80).padBottom(10).row();
        // Filling the parent makes the table span the stage, so its cells centre on screen.
        table.setFillParent(true);

        multiplayerQuickMatchButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                game.requestHandler.startQuickGame();
            }
        });
        multiplayerGameButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // Opens the invite flow and switches to the multiplayer game screen in the same
                // click, without waiting here for a result.
                game.requestHandler.showInviteActivity();
                game.switchToMultiPlayerGameScreen();
            }
        });
        multiplayerGameListButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                game.requestHandler.showInvitationActivity();
            }
        });

        stage.addActor(table);
        // Catching Back keeps Android from handling it itself, so render can poll it and return to
        // the main menu.
        Gdx.input.setCatchBackKey(true);
        inputMultiplexer.addProcessor(stage);
        Gdx.input.setInputProcessor(inputMultiplexer);
    }

    @Override
    public void render(float delta) {
        Gdx.graphics.getGL20().glClearColor(142/255f, 245/255f, 7/255f, 1);
        Gdx.graphics.getGL20().glClear(GL20.GL_COLOR_BUFFER_BIT | GL20.GL_DEPTH_BUFFER_BIT);

        // The key state is polled each frame rather than received as an input event, so this fires
        // while the key is held.
        if (Gdx.input.isKeyPressed(Input.Keys.BACK) || Gdx.input.isKeyPressed(Input.Keys.ESCAPE)) {
            game.setScreen(new MainMenuScreen(game));
        }
        super.render(delta);
    }

    @Override
    public void resize(int width, int height) {
        super.resize(width, height);
    }
}

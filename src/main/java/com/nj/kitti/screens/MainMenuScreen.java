/*
 * Main menu offering a new single-player game, the multiplayer menu and exit. show lays out the
 * buttons in a full-screen root table, wires each click to the game object or the app, and routes
 * input to the stage through a multiplexer. render clears to green and lets the base class act and
 * draw.
 */
package com.nj.kitti.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.nj.kitti.Assets;
import com.nj.kitti.kitti;

public class MainMenuScreen extends AbstractScreen {
    TextButton buttonPlay;
    TextButton buttonExit;
    TextButton buttonContinue;
    Table table;
    InputMultiplexer inputMultiplexer = new InputMultiplexer();

    public MainMenuScreen(kitti game) {
        super(game);
    }

    @Override
    public void show() {
        buttonPlay = new TextButton("New Game", Assets.instance.skins.skin);
        buttonExit = new TextButton("Exit", Assets.instance.skins.skin);
        TextButton buttonMultiplayerMenu = new TextButton("Multiplayer", Assets.instance.skins.skin);

        Table rootTable = new Table();
        rootTable.setFillParent(true);


        Table bottomTable = new Table();

        table = new Table();

        table.add(buttonContinue).size(160, 80).padBottom(10).row();
        table.add(buttonPlay).size(160, 80).padBottom(10).row();
        table.add(buttonMultiplayerMenu).size(160, 80).padBottom(10).row();

        rootTable.add(table).row();

        bottomTable.add(buttonExit).size(160, 80);
        // The bottom table expands and fills the space left under the button column, and it holds
        // the Exit button.
        rootTable.add(bottomTable).expand().fill();


        buttonPlay.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // Starting a game is delegated to the game object rather than setting a screen
                // here.
                game.switchToSinglePlayerGameScreen();
            }
        });

        buttonExit.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                Gdx.app.exit();
            }
        });

        buttonMultiplayerMenu.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // A new multiplayer menu is built on each click.
                game.setScreen(new MultiPlayerMenuScreen(game));
            }
        });

        stage.addActor(rootTable);
        inputMultiplexer.addProcessor(stage);
        // Without this step the stage gets no touches and the buttons do not respond.
        Gdx.input.setInputProcessor(inputMultiplexer);
    }

    @Override
    public void render(float delta) {

        // Clears each frame before the stage draws, so no previous frame shows through.
        Gdx.graphics.getGL20().glClearColor(142/255f, 245/255f, 7/255f, 1);
        Gdx.graphics.getGL20().glClear(GL20.GL_COLOR_BUFFER_BIT | GL20.GL_DEPTH_BUFFER_BIT);

        super.render(delta);
    }

    @Override
    public void resize(int width, int height) {
        super.resize(width, height);
    }
}

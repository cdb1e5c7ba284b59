/*
 * Shared base for the game's screens. The constructor builds a scene2d stage on an ExtendViewport
 * of the app's fixed size, plus a sprite batch and a font. render acts and draws that stage, the
 * lifecycle callbacks log under the KITTI tag, and dispose frees all three resources. Subclasses
 * add actors in show and call super.render so the stage keeps updating.
 */
package com.nj.kitti.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.ExtendViewport;
import com.nj.kitti.Constants;
import com.nj.kitti.kitti;

public abstract class AbstractScreen implements Screen {

    protected Stage stage;
    final kitti game;
    final SpriteBatch batch;
    private final BitmapFont font;

    AbstractScreen(kitti game) {
        this.game = game;
        this.font = new BitmapFont();
        this.batch = new SpriteBatch();
        stage = new Stage(new ExtendViewport(Constants.APP_WIDTH, Constants.APP_HEIGHT));
    }

    public kitti getGame() {
        return game;
    }

    public void recreateStage() {
        stage.clear();
        // Draws immediately after clearing, so the stage renders with no actors.
        stage.draw();
    }

    String getName() {
        // Uses the AbstractScreen class name, so logs show the same name for every subclass.
        return AbstractScreen.class.getName();
    }

    @Override
    public void show() {
        Gdx.app.log("KITTI", "Showing gameScreen: " + getName());
    }

    @Override
    public void resize(int width, int height) {
        Gdx.app.log("KITTI", "Resizing gameScreen: " +
                getName() + " to: " + width + " x " + height);
        // Passing false leaves the camera where it is instead of centring it on the new size.
        stage.getViewport().update(width, height, false);
    }

    @Override
    public void render(float delta) {
        // An empty stage is neither updated nor drawn.
        if(stage.getActors().size > 0) {
            stage.act(delta);
            stage.draw();
        }
    }

    @Override
    public void hide() {
        Gdx.app.log("KITTI", "Hiding gameScreen: " + getName());
    }

    @Override
    public void pause() {
        Gdx.app.log("KITTI", "Pausing gameScreen: " + getName());

    }

    @Override
    public void resume() {
        Gdx.app.log("KITTI", "Resuming gameScreen: " + getName());
    }

    @Override
    public void dispose() {
        Gdx.app.log("KITTI", "Disposing gameScreen: " + getName());
        stage.dispose();
        batch.dispose();
        font.dispose();
    }


    public Stage getStage() {
        return stage;
    }
}

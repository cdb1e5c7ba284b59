/*
 * Shows a splash icon over a table background while assets load, and draws a 500-pixel progress
 * bar from two nine-patches. show builds the stage and the bar pieces, then starts Assets with a
 * fresh AssetManager. render polls that manager every frame, and once loading finishes it hands
 * off a single time: to the platform request handler on Android and to the main menu elsewhere.
 */
package com.nj.kitti.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.nj.kitti.Assets;
import com.nj.kitti.kitti;

public class LoadingScreen extends AbstractScreen {

    private Texture icontexture;
    private NinePatch empty;
    private NinePatch full;
    private Texture emptyT;
    private Texture fullT;
    private Image splashImage;
    /**
     * Computed when the screen is built, this centres the 500-wide bar; for example, a 1280-pixel
     * width gives 640 - 250 = 390.
     */
    float loadbarX= Gdx.graphics.getWidth()/2-250;
    /**
     * Places the bar 120 pixels below centre; for example, a height of 720 gives 360 - 120 = 240.
     */
    float loadbarY= Gdx.graphics.getHeight()/2-120;
    private boolean alreadyCalled = false;

    public LoadingScreen(kitti game) {
        super(game);
    }

    @Override
    public void show() {
        icontexture= new Texture(Gdx.files.internal("icon.png"));
        icontexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        splashImage= new Image(icontexture);

        Table t = new Table();
        Texture tback= new Texture(Gdx.files.internal("table.jpg"));
        tback.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        Image image = new Image(tback);
        t.setBackground(image.getDrawable());

        t.setFillParent(true);
        t.pad(20);
        t.center();

        t.add(splashImage).pad(15);

        stage.addActor(t);

        emptyT= new Texture(Gdx.files.internal("empty.png"));
        emptyT.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        fullT= new Texture(Gdx.files.internal("full.png"));
        fullT.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        // Each bar piece uses the top-left 24x24 region with 8-pixel borders, so the corners keep
        // their size when stretched to 500 by 30.
        empty= new NinePatch(new TextureRegion(emptyT, 24, 24), 8, 8, 8, 8);
        full= new NinePatch(new TextureRegion(fullT, 24, 24), 8, 8, 8, 8);
        Assets.instance.init(new AssetManager());
        super.show();
    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(60f/255, 181f/255, 0f/255, 0f);
        Gdx.graphics.getGL20().glClear(GL20.GL_COLOR_BUFFER_BIT | GL20.GL_DEPTH_BUFFER_BIT);
        super.render(delta);
        batch.begin();
        empty.draw(batch, loadbarX, loadbarY, 500, 30);
        // Fill width scales with load progress from 0 to 1; for example, 0.4 gives 200 pixels
        // drawn over the empty bar drawn first.
        full.draw(batch, loadbarX, loadbarY, 500*Assets.instance.getAssetManager().getProgress(), 30);
        batch.end();
        // update keeps returning true on every frame after loading completes, which is why the
        // hand-off below is guarded.
        if (Assets.instance.getAssetManager().update()) {
            Gdx.app.log("KITTI", "Assets loaded");
            if (!alreadyCalled) { // Prevent from calling it twice
                alreadyCalled = true;
                Assets.instance.initializeAdditionalHelperClasses();
                switch (Gdx.app.getType()) {
                    case Android:
                        game.requestHandler.onGameReady();
                        break;
                    default:
                        game.setScreen(new MainMenuScreen(game));
                        break;
                }
            }
        }
    }

    @Override
    public void resize(int width, int height) {
        super.resize(width, height);
    }
}

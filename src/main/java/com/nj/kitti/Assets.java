/*
 * Loads and exposes the game's fonts, texture atlases, textures and UI skin through one shared
 * Assets.instance backed by a libGDX AssetManager. Startup calls init, which stores the manager,
 * registers this object as its error listener and queues the files. Once the manager has finished
 * loading, initializeAdditionalHelperClasses builds the inner helper objects, which pull the
 * loaded assets out by the same names they were queued under. The helpers read each other through
 * the outer instance, so the order in which they are built matters. dispose releases the manager
 * together with what it loaded.
 */
package com.nj.kitti;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetDescriptor;
import com.badlogic.gdx.assets.AssetErrorListener;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.FileHandleResolver;
import com.badlogic.gdx.assets.loaders.TextureLoader;
import com.badlogic.gdx.assets.loaders.resolvers.InternalFileHandleResolver;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGeneratorLoader;
import com.badlogic.gdx.graphics.g2d.freetype.FreetypeFontLoader;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.utils.Disposable;

import java.util.HashMap;
import java.util.Map;

/**
 * Declares all app assets and keeps them in a singleton, so they can be fetched once it is initialized.
 * Assets are queued on the AssetManager; the helper classes read them after loading has finished.
 */
public class Assets implements Disposable, AssetErrorListener {

    public static final String TAG = Assets.class.getName();

    /**
     * Created eagerly, and the private constructor stops other code from making more. Every helper
     * field below stays null until initializeAdditionalHelperClasses runs.
     */
    public static final Assets instance = new Assets();

    /**
     * the only game asset manager
     */
    private AssetManager assetManager;

    public AssetTextureAtlas atlas;
    public AssetFonts fonts;
    public AssetMusic music;
    public AssetTextures textures;
    public AssetSkins skins;

    /**
     * Stores the manager first so that getAssetManager works for the helpers later, then turns on
     * error reporting and queues the files. Nothing is actually read from disk until the caller
     * drives the manager with update or finishLoading.
     */
    public void init (AssetManager am) {
        setAssetManager(am);
        am.setErrorListener(this);
        load(am);
    }

    /**
     * Must only be called after the AssetManager has finished loading everything.
     */
    public void initializeAdditionalHelperClasses () {
        // fonts must be built before skins, because AssetSkins reads instance.fonts. atlas must be
        // built before textures, because AssetTextures reads atlas.spritesAtlas and
        // atlas.buttonAtlas. Swapping either pair leads to a NullPointerException.
        fonts = new AssetFonts(getAssetManager());
        atlas = new AssetTextureAtlas(getAssetManager());
        textures = new AssetTextures(getAssetManager());
        skins = new AssetSkins(getAssetManager());
    }

    private Assets() {
    }

    private void load (AssetManager am) {
        // Shared by the five standalone textures queued below: linear minification and no mipmaps.
        TextureLoader.TextureParameter param = new TextureLoader.TextureParameter();
        param.minFilter = Texture.TextureFilter.Linear;
        param.genMipMaps = false;

        FileHandleResolver resolver = new InternalFileHandleResolver();
        // The FreeType loaders are registered before any .ttf is queued. The BitmapFont loader is
        // bound to the .ttf suffix, so names such as stamp.ttf only select that loader and act as
        // lookup keys, while fontFileName points to the real font file.
        am.setLoader(
                FreeTypeFontGenerator.class,
                new FreeTypeFontGeneratorLoader(resolver)
        );
        am.setLoader(BitmapFont.class, ".ttf",
                new FreetypeFontLoader(resolver)
        );

        String stampFileName = "fonts/" + "Slackey" + ".ttf";

        FreetypeFontLoader.FreeTypeFontLoaderParameter stampParams = new FreetypeFontLoader.FreeTypeFontLoaderParameter();
        stampParams.fontFileName = stampFileName;
        stampParams.fontParameters.size = 65;
        // Queued under the key stamp.ttf, which AssetFonts must request exactly; the glyphs are
        // generated at size 65.
        am.load("stamp.ttf", BitmapFont.class, stampParams);

        String fontFileName = "fonts/" + "Roboto-Regular" + ".ttf";

        // One BitmapFont holds glyphs at a single fixed size, so Roboto is generated twice, at 10
        // and at 20, each under its own key.
        FreetypeFontLoader.FreeTypeFontLoaderParameter size10Params = new FreetypeFontLoader.FreeTypeFontLoaderParameter();
        size10Params.fontFileName = fontFileName;
        size10Params.fontParameters.size = 10;
        am.load("size10.ttf",BitmapFont.class, size10Params);

        FreetypeFontLoader.FreeTypeFontLoaderParameter size20Params = new FreetypeFontLoader.FreeTypeFontLoaderParameter();
        size20Params.fontFileName = fontFileName;
        size20Params.fontParameters.size = 20;
        am.load("size20.ttf",BitmapFont.class, size20Params);

        // Atlases use default loading parameters, and AssetTextureAtlas reads them back by these
        // exact paths.
        am.load("cards/cards.pack", TextureAtlas.class);
        am.load("cards/cardbackground.pack", TextureAtlas.class);
        am.load("sprites/kitti.pack", TextureAtlas.class);
        am.load("sprites/buttons.pack", TextureAtlas.class);

        am.load("table.jpg", Texture.class, param);
        am.load("overlay.png", Texture.class, param);
        am.load("dialog_wide.png", Texture.class, param);
        am.load("victory_banner.png", Texture.class, param);
        am.load("game_over_banner.png", Texture.class, param);
    }

    @Override
    public void error(AssetDescriptor asset, Throwable throwable) {
        Gdx.app.error(TAG, "Couldn't load asset '" + asset + "'", throwable);

    }

    @Override
    public void dispose() {
        System.out.println("assets disposing...");
        getAssetManager().dispose();
    }

    public AssetManager getAssetManager() {
        return assetManager;
    }

    public void setAssetManager (AssetManager am) {
        assetManager = am;
    }

    /**
     * Fetches the three generated fonts by the keys queued in load; each get throws unless loading
     * has finished.
     */
    public class AssetFonts {
        AssetManager am;
        public BitmapFont fontSize10;
        public BitmapFont fontSize20;
        public BitmapFont stamp;

        public AssetFonts (AssetManager am) {
            this.am = am;
            fontSize10 = am.get("size10.ttf", BitmapFont.class);
            fontSize20 = am.get("size20.ttf", BitmapFont.class);
            stamp = am.get("stamp.ttf", BitmapFont.class);
        }
    }

    /**
     * Looks up four card sounds by path; each get needs that path to be loaded in the manager
     * already.
     */
    public class AssetMusic {
        public final Sound fanCards;
        public final Sound shoveCards;
        public final Sound takeCards;
        public final Sound shuffleCards;

        AssetManager am;

        public AssetMusic (AssetManager am) {
            this.am = am;
            fanCards = am.get("sounds/cardFan2.ogg", Sound.class);
            shoveCards = am.get("sounds/cardShove2.ogg", Sound.class);
            takeCards = am.get("sounds/cardTakeOutPackage1.ogg", Sound.class);
            shuffleCards = am.get("sounds/cardShuffle.ogg", Sound.class);

        }
    }

    public class AssetTextures {
        AssetManager am;

        public final Texture table;
        public final Texture overlay;
        public final Texture dialog_wide;
        public final Texture victory_banner;
        public final Texture game_over_banner;

        public final TextureRegion star;
        public final TextureRegion kitti;
        public final TextureRegion coin;
        public final TextureRegion play;
        public final TextureRegion pack;
        public final TextureRegion done;
        public final TextureRegion draw;
        public final TextureRegion chatOff;
        public final TextureRegion chatOn;
        public final TextureRegion victory;
        public final TextureRegion tryAgain;

        public final Map<String, TextureRegion> playersPicture;
        public final Map<String, TextureRegion> playersPictureSad;

        /**
         * Takes the standalone textures from the manager and named regions from the outer atlas
         * helper, so atlas must already be set. findRegion returns null for a name missing from an
         * atlas, so a wrong name shows up only when the region is used.
         */
        public AssetTextures (AssetManager am) {
            playersPicture = new HashMap<>();
            playersPictureSad = new HashMap<>();

            this.am = am;
            table = am.get("table.jpg", Texture.class);
            overlay = am.get("overlay.png", Texture.class);
            dialog_wide = am.get("dialog_wide.png", Texture.class);
            victory_banner = am.get("victory_banner.png", Texture.class);
            game_over_banner = am.get("game_over_banner.png", Texture.class);

            // get some sprites from the atlases.
            star = atlas.spritesAtlas.findRegion("star");
            kitti = atlas.spritesAtlas.findRegion("kitty");
            coin = atlas.spritesAtlas.findRegion("coin");
            play = atlas.spritesAtlas.findRegion("play");
            pack = atlas.spritesAtlas.findRegion("pack");
            done = atlas.spritesAtlas.findRegion("done");
            draw = atlas.spritesAtlas.findRegion("draw");

            chatOff = atlas.buttonAtlas.findRegion("chat_off");
            chatOn = atlas.buttonAtlas.findRegion("chat_on");

            victory = atlas.spritesAtlas.findRegion("victory");
            tryAgain = atlas.spritesAtlas.findRegion("try-again");

            // store players picture in this container
            playersPicture.put("P1", atlas.spritesAtlas.findRegion("p1"));
            playersPicture.put("P2", atlas.spritesAtlas.findRegion("p2"));
            playersPicture.put("P3", atlas.spritesAtlas.findRegion("p3"));
            playersPicture.put("P4", atlas.spritesAtlas.findRegion("p4"));

            // store players sad picture in this container
            playersPictureSad.put("P1", atlas.spritesAtlas.findRegion("p1_sad"));
            playersPictureSad.put("P2", atlas.spritesAtlas.findRegion("p2_sad"));
            playersPictureSad.put("P3", atlas.spritesAtlas.findRegion("p3_sad"));
            playersPictureSad.put("P4", atlas.spritesAtlas.findRegion("p4_sad"));
        }
    }

    public class AssetTextureAtlas {
        public final TextureAtlas cardAtlas;
        public final TextureAtlas cardBackAtlas;
        public final TextureAtlas spritesAtlas;
        public final TextureAtlas buttonAtlas;

        public AssetTextureAtlas (AssetManager am) {
            cardAtlas = am.get("cards/cards.pack", TextureAtlas.class);
            cardBackAtlas = am.get("cards/cardbackground.pack", TextureAtlas.class);
            spritesAtlas = am.get("sprites/kitti.pack", TextureAtlas.class);
            buttonAtlas = am.get("sprites/buttons.pack", TextureAtlas.class);
        }
    }

    public class AssetSkins {
        public final Skin skin;

        /**
         * Builds the Skin by hand. It adds a 1x1 white texture under "white", the three fonts
         * under the names skin.json can refer to, and the regions of two atlases. Only then does
         * it load skin.json, because the styles in the JSON resolve fonts and drawables by those
         * names.
         */
        public AssetSkins (AssetManager am) {
            skin = new Skin();
            Pixmap pixmap = new Pixmap(1, 1, Pixmap.Format.RGBA8888);
            pixmap.setColor(Color.WHITE);
            pixmap.fill();
            skin.add("white", new Texture(pixmap));
            // The pixmap can be disposed here because the Texture built from it has already taken
            // its pixels.
            pixmap.dispose();
            skin.add("default", instance.fonts.fontSize20);
            skin.add("fontsize10", instance.fonts.fontSize10);
            skin.add("stamp", instance.fonts.stamp);
            // These two atlases are read straight from internal files, not through the
            // AssetManager.
            skin.addRegions(new TextureAtlas(Gdx.files.internal("skin/buttons.pack")));
            skin.addRegions(new TextureAtlas(Gdx.files.internal("skin/uiskin.atlas")));
            skin.load(Gdx.files.internal("skin/skin.json"));
        }
    }

}

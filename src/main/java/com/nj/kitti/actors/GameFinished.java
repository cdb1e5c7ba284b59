/*
 * Base end-of-game dialog. It sets up a fixed 400x400 modal window with an empty banner row and an
 * information row that subclasses fill. Subclasses register buttons whose result objects are
 * Booleans. result turns true into a ReplayEvent on the state manager's event bus, and false into
 * a switch to the main menu screen.
 */
package com.nj.kitti.actors;

import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.nj.kitti.Assets;
import com.nj.kitti.GameState.KittiGameStateManager;
import com.nj.kitti.KittiGameData;
import com.nj.kitti.events.ReplayEvent;
import com.nj.kitti.screens.MainMenuScreen;

public class GameFinished extends Dialog {
    protected Table bannerRow = new Table();
    protected Table informationRow = new Table();
    KittiGameData gameData;
    private final KittiGameStateManager kittiGameStateManager;

    public GameFinished(KittiGameStateManager kittiGameStateManager) {
        super("", Assets.instance.skins.skin);
        gameData = kittiGameStateManager.gameData;
        this.kittiGameStateManager = kittiGameStateManager;
        this.padTop(50f);
        initialize();

    }

    @Override
    public float getPrefWidth() {
        return 400;
    }

    @Override
    public float getPrefHeight() {
        return 400;
    }

    /**
     * Runs inside the constructor, before subclass field initializers and their show methods.
     */
    public void initialize() {
        this.setName("GameFinished");
        this.getButtonTable().defaults().height(80);
        this.setModal(true);
        this.setMovable(false);
        this.setResizable(false);
        bannerRow.setSize(400, 100);
        informationRow.setSize(400, 300);
        informationRow.setBackground(new Image(Assets.instance.textures.dialog_wide).getDrawable());
    }

    @Override
    public void result(Object result) {
        // The unboxing assumes every button was registered with a non-null Boolean.
        boolean replay = (Boolean) result;

        if (replay) {
            kittiGameStateManager.eventBus.post(new ReplayEvent(false));
        } else {
            kittiGameStateManager.getGame().setScreen(new MainMenuScreen(kittiGameStateManager.getGame()));
        }
    }
}

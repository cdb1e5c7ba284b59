/*
 * End-of-game dialog for a game canceled because only one player remains, showing a game-over
 * banner, an explanation and a single OK button.
 */
package com.nj.kitti.actors;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.nj.kitti.Assets;
import com.nj.kitti.GameState.KittiGameStateManager;

public class GameFinishedCancelDialog extends GameFinished {
    public GameFinishedCancelDialog(KittiGameStateManager kittiGameStateManager) {
        super(kittiGameStateManager);
        showCancel();
    }

    private void showCancel() {

        bannerRow.add(new Image(Assets.instance.textures.game_over_banner)).size(400, 100);
        Label cancelLabel = new Label(" Game canceled. \n You are the only player in this game.", Assets.instance.skins.skin);
        informationRow.add(cancelLabel).left();
        getContentTable().add(bannerRow).row();
        getContentTable().add(informationRow);
        getContentTable().pad(0);

        TextButton cancelButton = new TextButton("OK", Assets.instance.skins.skin);

        // The button is registered with false, so the inherited result always goes back to the
        // main menu and offers no replay.
        this.button(cancelButton, false).padBottom(10);
    }
}

/*
 * End-of-game dialog for the winning player, showing a victory banner, a You Win stamp, and End
 * and Replay buttons.
 */
package com.nj.kitti.actors;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.nj.kitti.Assets;
import com.nj.kitti.GameState.KittiGameStateManager;

public class GameFinishedWinnerDialog extends GameFinished {
    /**
     * Created before showWinner runs, since subclass fields initialize right after the super
     * constructor returns.
     */
    Label Winner =  new Label("You Win", Assets.instance.skins.skin, "stamp");

    public GameFinishedWinnerDialog(KittiGameStateManager kittiGameStateManager) {
        super(kittiGameStateManager);
        showWinner();
    }

    public void showWinner()
    {
        bannerRow.add(new Image(Assets.instance.textures.victory_banner)).size(400, 100);
        informationRow.add(Winner).center();

        getContentTable().add(bannerRow).row();
        getContentTable().add(informationRow);
        getContentTable().pad(0);

        TextButton okButton = new TextButton("Replay", Assets.instance.skins.skin);
        TextButton cancelButton = new TextButton("End", Assets.instance.skins.skin);

        // End maps to false and Replay to true, which matches the Boolean cast in
        // GameFinished.result. The order they are added sets their left-to-right order.
        this.button(cancelButton, false).padBottom(10);
        this.button(okButton, true).padBottom(10);



    }


}

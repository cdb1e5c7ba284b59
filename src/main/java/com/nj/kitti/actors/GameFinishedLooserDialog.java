/*
 * End-of-game dialog for a losing player, with a game-over banner and Replay and End buttons
 * handled by the inherited result.
 */
package com.nj.kitti.actors;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.nj.kitti.Assets;
import com.nj.kitti.GameState.KittiGameStateManager;

public class GameFinishedLooserDialog extends GameFinished {
    /**
     * Field initializers run after the super constructor but before showLooser, so both labels
     * exist when it runs.
     */
    Label kittiLabel = new Label("Kitti", Assets.instance.skins.skin, "stamp");
    Label Loser = new Label("You Lose", Assets.instance.skins.skin, "stamp");

    public GameFinishedLooserDialog(KittiGameStateManager kittiGameStateManager, boolean isKitti) {
        super(kittiGameStateManager);
        showLooser(isKitti);
    }

    private void showLooser(boolean isKitti) {
        bannerRow.add(new Image(Assets.instance.textures.game_over_banner)).size(400, 100);
        // A Kitti result shows only the stamp. Otherwise the winner's name is read from the game
        // data, which must have a winner set.
        if (isKitti) {
            informationRow.add(kittiLabel).center();
        } else {
            informationRow.add(Loser).center().row();
            String winnerString = gameData.getWinner().getDisplayName();
            informationRow.add(new Label(winnerString + " is the winner.", Assets.instance.skins.skin)).center();
        }
        getContentTable().add(bannerRow).row();
        getContentTable().add(informationRow);
        getContentTable().pad(0);

        TextButton okButton = new TextButton("Replay", Assets.instance.skins.skin);
        TextButton cancelButton = new TextButton("End", Assets.instance.skins.skin);

        this.button(cancelButton, false).padBottom(10);
        this.button(okButton, true).padBottom(10);
    }
}

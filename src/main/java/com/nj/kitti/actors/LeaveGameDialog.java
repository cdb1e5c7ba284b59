/*
 * Builds a fixed 400 by 250 confirmation dialog asking whether to leave the current game, with a
 * message panel on the wide dialog texture and Cancel and Yes buttons that report false and true
 * as the dialog result.
 */
package com.nj.kitti.actors;

import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.nj.kitti.Assets;
import com.nj.kitti.KittiGameData;

public class LeaveGameDialog extends Dialog {

	KittiGameData gameData;
	
	public LeaveGameDialog(KittiGameData gameData) {
		super("", Assets.instance.skins.skin);
		this.gameData = gameData;
		initialize();
	}
	
	@Override
	public float getPrefWidth() {
		return 400f;
	}

	@Override
	public float getPrefHeight() {
		return 250f;
	}

	public void initialize() {

		setName("LeaveGame");
	
		// Applies to every button added later through button(), so both get height 80.
		getButtonTable().defaults().height(80);
		
		setMovable(false);
		
		setResizable(false);
		
		Table informationRow = new Table();
		informationRow.setSize(400, 180);
		informationRow.setBackground(new Image(
				Assets.instance.textures.dialog_wide).getDrawable());
		informationRow.add(
				new Label("Do you want to exit the current game? ",
						Assets.instance.skins.skin))
				.center();
		getContentTable().add(informationRow);
		getContentTable().pad(0);
		

		TextButton okButton = new TextButton("Yes",Assets.instance.skins.skin);
		TextButton cancelButton = new TextButton("Cancel",Assets.instance.skins.skin);
		// Cancel is added first, so it sits to the left of Yes.
		button(cancelButton, false).padBottom(10);
		button(okButton, true).padBottom(10); // sends "true" as the result

	}

	
}

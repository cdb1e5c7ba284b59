/*
 * Asks for the number of opponents with four toggle buttons labelled 1 to 4, starting at 4, and a
 * Play button. A click listener copies the chosen button's name into numberOfPlayers, and when the
 * dialog reports its result that count is posted as a SelectPlayersDoneEvent on the state
 * manager's event bus.
 */
package com.nj.kitti.actors;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.nj.kitti.Assets;
import com.nj.kitti.GameState.KittiGameStateManager;
import com.nj.kitti.events.SelectPlayersDoneEvent;

public class SelectPlayersDialog extends Dialog {
	
	int numberOfPlayers = 4;
	 private final KittiGameStateManager kittiGameStateManager;
	 ClickListener buttonClickListner;
	
	public SelectPlayersDialog(KittiGameStateManager kittiGameStateManager) {
		super("", Assets.instance.skins.skin);
		this.kittiGameStateManager = kittiGameStateManager;
		 buttonClickListner = new ClickListener() {
		        @Override
		        public void clicked(InputEvent event, float x, float y) {
		        	TextButton button = (TextButton) event.getListenerActor();
		        	button.setChecked(true);
		        	// Names are set to the digits 1 to 4 in initialize, so parseInt succeeds for
		        	// every button carrying this listener.
		        	numberOfPlayers = Integer.parseInt(button.getName());
		        }
		    };
		initialize();
	}
	
	@Override
	public float getPrefWidth() {
		return 400f;
	}

	@Override
	public float getPrefHeight() {
		return 200f;
	}

	private void initialize() {
		setName("SelectPlayers");
	
		getButtonTable().defaults().height(80);
		
		setMovable(false);
		
		setResizable(false);
		
		// Modal, so input outside the dialog is blocked until it closes.
		setModal(true);
		
		// A ButtonGroup keeps one button checked at a time, so picking one unchecks the previous
		// choice.
		ButtonGroup buttonGroup = new ButtonGroup();
		
		Table informationRow = new Table();
		informationRow.setSize(400, 300);
		informationRow.setBackground(new Image(Assets.instance.textures.dialog_wide).getDrawable());
		informationRow.add(new Label("Number of opponents?", Assets.instance.skins.skin)).row();
		
		Table buttonTable = new Table();
		for(int i=1;i<5;i++){
		StringBuffer buttonText = new StringBuffer();
		buttonText.append(i);
		TextButton textButton = new TextButton(buttonText.toString(), Assets.instance.skins.skin);
		textButton.setName(buttonText.toString());
		// Pre-checking 4 matches the field's initial value, so pressing Play without a click posts
		// 4.
		if(i==4){
			textButton.setChecked(true);
		}
		textButton.setSize(50, 50);
		buttonGroup.add(textButton);
		textButton.addListener(buttonClickListner);
		buttonTable.add(textButton).center().width(50).height(50);
		}
		informationRow.add(buttonTable);
				
		getContentTable().add(informationRow).row();
		getContentTable().pad(0);
		

		TextButton okButton = new TextButton("Play",Assets.instance.skins.skin);
		button(okButton, true).padBottom(10); // sends "true" as the result

	}

		
	@Override
	protected void result (final Object result) {
		// The result value is not examined; the current count is posted whenever result runs.
		kittiGameStateManager.eventBus.post(new SelectPlayersDoneEvent(numberOfPlayers));
	}
	
}

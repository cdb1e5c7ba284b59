/*
 * Shows the outcome of one hand across all players. showCards ranks the shared player list by that
 * hand and records either the winner or a tie in the game data. initialize then rebuilds the
 * dialog: a status line, a middle row with each opponent's name, picture and cards, and the local
 * player's cards at the bottom. The Ok button passes a CardRoundDialogResult to the dialog's
 * result handler. The same instance can be shown again, because initialize clears the previous
 * contents first.
 */
package com.nj.kitti.actors;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.nj.kitti.Assets;
import com.nj.kitti.KittiGameData;
import com.nj.kitti.Players.IPlayer;
import com.nj.kitti.Players.PlayerComparator;
import com.nj.kitti.cards.Cards;
import com.nj.kitti.cards.Hand;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

public class CardRoundDialog extends Dialog {
	HashMap<String,PlayerActor> actorMap;
	int handIndex; 
	boolean isTie = false; 
	IPlayer winner; 
	KittiGameData gameData;
	Table WrapperTable = new Table();
	public CardRoundDialog(){
		super("",Assets.instance.skins.skin);
		setName("Round");
		getButtonTable().defaults().height(80);
		setMovable(false);
		setResizable(false);
		this.pad(20);
		this.padTop(70);
		WrapperTable.setBackground(new Image(Assets.instance.textures.dialog_wide).getDrawable());
	}
	
	public void showCards(int handIndex,HashMap<String, PlayerActor> actorMap,KittiGameData gamedata){
		this.handIndex = handIndex;
		// The map is copied, so later changes to the caller's map do not change what this dialog
		// lays out.
		this.actorMap = new HashMap<String,PlayerActor>(actorMap);
		this.gameData = gamedata;
		ArrayList<IPlayer> plist = gamedata.Players;
		// This sorts gamedata.Players itself, so every other user of that list sees the new order.
		// The tie check below needs at least two players.
		Collections.sort(plist,new PlayerComparator(handIndex));
		
		// If the top two values are equal, the hand is a tie, recorded as an empty winner id and a
		// null winner.
		if(plist.get(0).getHandValue(handIndex)==plist.get(1).getHandValue(handIndex))
		{
			gamedata.setHandWinner(handIndex,"");
			isTie = true ;
			winner = null;
		}
		else
		{
			isTie = false;
			winner = plist.get(0);
			gamedata.setHandWinner(handIndex,winner.getId());
		}
		initialize();
	}
	
	private void initialize() {
		
		// Clearing first lets showCards be called again on the same dialog without stacking old
		// rows and buttons.
		this.getContentTable().clearChildren();
		this.getButtonTable().clearChildren();
		WrapperTable.clearChildren();
		Table rootTable = new Table();
		rootTable.setSize(500,150);
		Table localPlayerTable = new Table();
		localPlayerTable.setSize(500,120);
		Table statusTable = new Table();
		statusTable.setSize(500,50);
		
		this.getContentTable().add(WrapperTable);
		
		StringBuilder statusText = new StringBuilder();
		if(isTie)
		{
			statusText.append("We have a tie");	
		}
		else
		{
			statusText.append( " Winner is: ").append(  winner.getDisplayName()  );
		}
		Label statusLabel = new Label(statusText.toString(), Assets.instance.skins.skin);
		statusTable.add(statusLabel);	
		WrapperTable.add(statusTable).height(50).top().row();
		WrapperTable.add(rootTable).row();
		WrapperTable.add(localPlayerTable).bottom();
				
		TextButton ok = new TextButton("Ok", Assets.instance.skins.skin);
		// On a tie the result carries a null winner.
		button(ok,new CardRoundDialogResult(winner,handIndex));
		
		
		for (PlayerActor pa : actorMap.values()){
			IPlayer player = pa.player;
			// Packed players show no cards at all.
			if(!player.isPacked())
			{
				Hand hand = player.getHandList().get(handIndex);
				Group cardGroup = new Group();
							
				int cardIndex = 0;
				for(Cards c : hand.getCards())
				{
					// Cards are 35 wide with a one-pixel gap, so indexes 0, 1 and 2 land at x 0,
					// 36 and 72.
					float x = (cardIndex*35)+cardIndex;
					float y = 0;		
					CardActor cardActor = new CardActor(c);
					
					cardActor.setSize(35, 50);
					cardActor.setPosition(x, y);
					cardActor.setOrigin(0f,0f);
					cardActor.setRotation(0);
					
					Gdx.app.log("KITTI","x: "+x+ " y: "+ y);
					cardGroup.addActor(cardActor);
					cardIndex++;
				}
				
				// Opponents sit side by side in the middle row with a name and picture, while the
				// local player's cards go alone in the bottom table.
				if(!player.isLocal())
				{					
					Table opponentTable = new Table();
					Label playerName = new Label(player.getDisplayName(), Assets.instance.skins.skin,"small");
					opponentTable.add(playerName).height(10).row();
				
					opponentTable.setSize(100, 120);
					if (pa.playerImageTextureRegion != null) {
						Image playerImage = new Image(pa.playerImageTextureRegion);
						playerImage.setSize(64, 64);
						// Spins the winner's picture once over one second.
						if(winner!=null && winner.getId().equals(player.getId()))
							playerImage.addAction(Actions.rotateBy(360, 1f, Interpolation.circleIn));
						
						opponentTable.add(playerImage).size(64, 64).row();
					}
					
					opponentTable.add(cardGroup).width(100f).height(50f);
					opponentTable.pad(10);
					rootTable.add(opponentTable).top();
				}
                else
                {
                    localPlayerTable.add(cardGroup).width(100f).height(50);
                }

			}
        }

	}

	@Override
	public float getPrefWidth() {
		return 700f;
	}

	@Override
	public float getPrefHeight() {
		return 450;
	}
}

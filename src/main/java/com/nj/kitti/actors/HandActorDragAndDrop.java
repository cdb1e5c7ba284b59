/*
 * Shows the local player's cards as a fan that can be reordered by dragging one card onto another
 * or by clicking three cards to move them to the front. The constructor makes a CardActor for each
 * card in the player's pile, gives them one shared click listener, and registers each as both a
 * drag source and a drop target. Clicks and drops both reorder cardActorsList, and
 * calculatePositions turns that order into slots, rebuilding cardGroup and animating each card
 * there.
 */
package com.nj.kitti.actors;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.DragAndDrop;
import com.nj.kitti.GameState.KittiGameStateManager;
import com.nj.kitti.Players.IPlayer;
import com.nj.kitti.cards.Cards;
import com.nj.kitti.cards.Hand;

import java.util.ArrayList;

public class HandActorDragAndDrop extends Actor {

	Group cardGroup = new Group();
	/**
	 * Cards raised by clicks, in click order; it is emptied as soon as a third card is added.
	 */
	ArrayList<CardActor> selections = new ArrayList<CardActor>(3);
	ArrayList<Group> handGroup = new ArrayList<Group>(3);
	
	Stage stage;
	IPlayer player;
	
	ClickListener cardClickListner;
	
	private ArrayList<CardActor> cardActorsList;
	

	public HandActorDragAndDrop(KittiGameStateManager kittiGameStateManager,
			IPlayer player, Stage stage) {
		this.stage = stage;
		this.player = player;
		
		 cardClickListner = new ClickListener() {
	            @Override
	            public void clicked(InputEvent event, float x, float y) {
	            	CardActor actor = (CardActor) event.getListenerActor();
	            	addToSelection(actor);
	            }
	        };
		
		cardActorsList = new ArrayList<CardActor>();
		for(Cards card : player.getCardPile().getCards()){
			CardActor ca = new CardActor(card);
			ca.addListener(cardClickListner);
			cardActorsList.add(ca);
		}
		calculatePositions();	
		
		
		DragAndDrop dragAndDrop = new DragAndDrop();
		for (CardActor c : cardActorsList) {
			dragAndDrop.addSource(new CardDragSource(c));
			dragAndDrop.addTarget(new CardDragTarget(c));
		}
		
		 for(int i = 0; i<3; i++){
	        	handGroup.add(i, new Group());
	        	cardGroup.addActor(handGroup.get(i));
	        }
		 
		stage.addActor(cardGroup);
		
	}

	 /**
	  * Toggles a card's selection, raising it 10 pixels when picked and lowering it again when
	  * picked a second time. On the third pick the three cards move to the front in click order
	  * and the fan is laid out again: picks G, B, E on [A..I] give [G,B,E,A,C,D,F,H,I].
	  */
	 private void addToSelection(CardActor cardActor) {
			if(selections.contains(cardActor)){
				cardActor.setPosition(cardActor.getX(), cardActor.getY()-10);
				selections.remove(cardActor);
			}else{
				cardActor.setPosition(cardActor.getX(), cardActor.getY()+10);
				selections.add(cardActor);
				if(selections.size() == 3){
					cardActorsList.removeAll(selections);
					cardActorsList.addAll(0,selections);
					selections.clear();
					calculatePositions();
				}
			}
	}

	// Lays the cards out as a fan, rotating each card a bit less than the previous one
	public void calculatePositions() {
		int cards = 9;
		float range = 50;
		// Rotation starts at 25 moved a ninth of the way to 0, about 22.2 degrees, and drops by
		// ceil(50/9) = 6 per card, so card 8 ends near -25.8. Exactly nine cards are laid out, so
		// the list needs at least nine entries.
		float initialAngle = MathUtils.lerp(25, 0, 1f / cards);
		float increment = (float) Math.ceil(range/cards);
		
		Vector2 leftCorner = new Vector2(-10, -10);
		Vector2 rightCorner = new Vector2(70, 40);
		
		Vector2 fanPosition = new Vector2(50,10);
		float separatorSpace = 35;
		
		cardGroup.clear();
		float angle = 0;
		for(int i = 0; i< cards; i++){
			float verticalSpace = 0.4f;
			float cardAngle = initialAngle - angle;
			// Vector2.lerp changes rightCorner in place and returns it, so each origin is blended
			// from the previous card's origin with weight 6i/50, for example 0.12 for card 1.
			Vector2 cardOrigin = rightCorner.lerp(leftCorner, angle/range);
			CardActor ca = cardActorsList.get(i);
			ca.setScale(1.2f);
			ca.setOrigin(cardOrigin.x,  cardOrigin.y);
			ca.setRotation(cardAngle);
			
			// The middle cards climb 2.3 pixels per index instead of 0.4: card 4 sits at y = 19.2,
			// while card 6 sits at 12.4.
			if(i==3 || i==4 || i==5){
				verticalSpace=2.3f;
			}
			
			Vector2 position = new Vector2(fanPosition.x+i*separatorSpace, fanPosition.y+i*verticalSpace);
			// Slots are 35 pixels apart from x = 50, and move time grows by 0.1 seconds per index,
			// so card 0 snaps at once and card 8 takes 0.8 seconds.
			ca.addAction(Actions.moveTo(position.x, position.y, 0.1f*i, Interpolation.fade));
			angle = angle + increment;
			cardGroup.addActor(ca);
		}
	
	}
	

	public ArrayList<CardActor> getActorList() {
		return cardActorsList;
	}

	public void arrangeInThreeSetsWhenDone(ArrayList<Hand> hands) {
		 cardActorsList.clear();
		 cardGroup.clear();
	}


	public void pack(ArrayList<Hand> hands) {
		 cardActorsList.clear();
		 cardGroup.clear();
	}

	 public void doPackAnimation(){
         
     }
	 
	 
	 private class CardDragSource extends DragAndDrop.Source{
		 private Cards sourceCard;
		 
		public CardDragSource(CardActor ca) {
			super(ca);
			sourceCard= ca.card;
		}


		@Override
		public DragAndDrop.Payload dragStart(InputEvent event, float x, float y,
				int pointer) {
			// The original is hidden while a new copy of the same card follows the pointer; the
			// copy serves as both drag actor and valid-drag actor.
			getActor().setVisible(false);
			DragAndDrop.Payload payload = new DragAndDrop.Payload();
			CardActor payloadActor = new CardActor(sourceCard);
			payload.setObject(payloadActor);
	        Color actorColor = getActor().getColor();
			payloadActor.setColor(actorColor.r, actorColor.g, actorColor.b, actorColor.a - 0.5f); //re-set current cardActor and make it semi-transparent
			payloadActor.setRotation(getActor().getRotation());

			payloadActor.setOrigin(getActor().getOriginX(), getActor().getOriginY());
			payloadActor.addAction(Actions.scaleTo(1.3f, 1.3f, 0.2f));
			payload.setDragActor(payloadActor);

			payload.setValidDragActor(payloadActor);
			return payload;
		}
		
		@Override
		public void dragStop(InputEvent event, float x, float y, int pointer,
				DragAndDrop.Payload payload, DragAndDrop.Target target) {
			
			// Removing the source before looking up the target puts it just after the target: on
			// [A,B,C,D], dropping A on C gives [B,C,A,D], and dropping D on B gives [A,B,D,C].
			if(target!=null){
				CardActor targetActor = (CardActor) target.getActor();
				CardActor sourceActor = (CardActor) getActor();
				cardActorsList.remove(cardActorsList.indexOf(sourceActor));
				
		        int moveIndex = cardActorsList.indexOf(targetActor)+1;
		        cardActorsList.add(moveIndex, sourceActor);
				calculatePositions();
			}
			
			// Runs whether or not a target was hit, bringing the original back at alpha 0.3 and
			// bouncing it to full opacity over half a second.
			getActor().setVisible(true);
	        Color actorColor = getActor().getColor();
	        getActor().setColor(actorColor.r, actorColor.g, actorColor.b, 0.3f); //re-set current cardActor and make it semi-transparent
			getActor().addAction(Actions.sequence(Actions.fadeIn(0.5f, Interpolation.bounce)));
		}
	}


	private class CardDragTarget extends DragAndDrop.Target{

		public CardDragTarget(CardActor ca) {
			super(ca);
		}
		
		
		@Override
		public boolean drag(DragAndDrop.Source source, DragAndDrop.Payload payload, float x, float y,
				int pointer) {
			// The payload object is the CardActor made in dragStart. Copying the target's origin
			// and rotation tilts the dragged copy like the card beneath it, and the gray tint
			// lasts until reset sets it back to white.
			CardActor payloadActor = (CardActor) payload.getObject();
			getActor().setColor(Color.LIGHT_GRAY);
			payloadActor.setOrigin(getActor().getOriginX(), getActor().getOriginY());
			payloadActor.setRotation(getActor().getRotation());
			return true;
		}
		
		/**
		 * The reorder happens in the source's dragStop, which receives this same target.
		 */
		@Override
		public void drop(DragAndDrop.Source source, DragAndDrop.Payload payload, float x,
				float y, int pointer) {
		}
		
		@Override
		public void reset(DragAndDrop.Source source, DragAndDrop.Payload payload) {
			getActor().setColor(Color.WHITE);
		}
	}
	
}

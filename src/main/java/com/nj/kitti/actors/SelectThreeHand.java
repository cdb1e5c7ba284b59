/*
 * Shows a player's nine cards as a fanned row of clickable card actors, split into three hands of
 * three that are ranked and sorted. The constructor builds the card actors, then initalize groups
 * the pile into hands and refresh lays them out from the sorted hand order. Clicking cards raises
 * them into a selection, and a third pick moves those cards to the end of the draw order. The
 * hands are then regrouped, re-sorted and redrawn.
 */
package com.nj.kitti.actors;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.nj.kitti.Players.IPlayer;
import com.nj.kitti.cards.Cards;
import com.nj.kitti.cards.Hand;
import com.nj.kitti.cards.HandComparator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;

public class SelectThreeHand extends Actor {

	Group group;
	/**
	 * Cards in the order they are drawn, rebuilt from handList on each refresh.
	 */
	ArrayList<Cards> drawList;	
	/**
	 * Up to three cards picked by clicks, cleared once the third is added.
	 */
	ArrayList<Cards> selections;
	ArrayList<Hand> handList; 
	
	/** The stage on which we render */
	Stage stage;
	IPlayer player;

	ClickListener cardClickListner;
    /**
     * Card actors keyed by CardIndex, so refresh can find the actor for each card.
     */
    private final HashMap<Integer, CardActor> cardActorsMap;
	
	public SelectThreeHand(IPlayer player, Stage stage) {

		//Initialize all holder lists
		group = new Group();
		drawList = new ArrayList<Cards>();
		selections = new ArrayList<Cards>(3);
		handList = new ArrayList<Hand>();
		this.stage = stage;
		this.player = player;
		
		cardClickListner = new ClickListener() {
			public void clicked(InputEvent event, float x, float y) {
				// The listener is attached only to CardActor instances in refresh, so the cast
				// holds.
				CardActor actor = (CardActor) event.getListenerActor();
				addToSelection(actor);
			};
		};
		
		//TODO: fetch actor from the map instead of instantating one everytime
        cardActorsMap = new LinkedHashMap<Integer, CardActor>();
        for(Cards card : player.getCardPile().getCards()) {
        	cardActorsMap.put(card.CardIndex, new CardActor(card));
        }
		
		initalize();
	}
	

    private void addToSelection(CardActor cardActor) {
    	Cards card = cardActor.card;
    	// A second click on a chosen card lowers it the same 10 pixels and drops it from the
    	// selection.
    	if (selections.contains(card)) {
    		cardActor.setPosition(cardActor.getX(), cardActor.getY() - 10) ;
    		selections.remove(card);        		
    	} else {
    		cardActor.setPosition(cardActor.getX(), cardActor.getY() + 10);
    		selections.add(card);
    		if (selections.size() == 3) {
    			//New draw list ready
    			drawList.removeAll(selections);
    			drawList.addAll(selections);
    			initializeHandList(drawList);
    			selections.clear();
    			refresh();
    		}
    	}
    }
    
	private void initalize() {
        initializeHandList(player.getCardPile().getCards());
        //TODO: Move this into initializeHandList
        for(Hand h: handList) {
        	for(Cards c : h.getCards()) {
                	cardActorsMap.put(c.CardIndex, new CardActor(c));
        	}
        }
        refresh();
	}
	
	private void initializeHandList(ArrayList<Cards> cardpile) {
        handList.clear();
        // Always three fresh hands; a pile above nine cards would index a fourth hand and throw.
        for(int i =0; i<3; i++) { handList.add(i,new Hand()); };
        int handListIndex = 0;
        int cardindex = 0;
        for(Cards card : cardpile) {
        	handList.get(handListIndex).AddCard(card);
        	// Every third card closes a hand: cards 3, 6 and 9 rank hands 0, 1 and 2.
        	if (++cardindex % 3 == 0) {
        		handList.get(handListIndex).evaluateHandRank();
        		handListIndex++;
        	}
        }

        Collections.sort(handList,  new HandComparator()); 
	}

	private void refresh() {
		
		int cards = 9;
		float range = 50;
		// lerp(25, 0, 1/9) gives about 22.2 degrees for the first card.
		float initialAngle = MathUtils.lerp(25, 0, 1f/cards);
		System.out.println("initial angle " + initialAngle + " number of cards" + cards);
		// ceil(50 / 9) gives 6, so angles step 0 to 48 and rotations run from about 22.2 down to
		// about -25.8.
		float increment  = (float) Math.ceil(range/cards);
        Vector2 leftCorner = new Vector2(-10, -10);
        Vector2 rightCorner = new Vector2(70, 40);
        Vector2 fanPosition = new Vector2(230, -5);

        drawList.clear();
        for(Hand h : handList) {
        	for(Cards c: h.getCards()) {
            	drawList.add(c);
            }
        }
        float angle = 0;
        for(int i =0; i<cards; i++) {
        	float cardAngle = initialAngle - angle;
            // Vector2.lerp changes rightCorner in place, so each origin moves on from the previous
            // card's origin.
            Vector2 cardOrigin = rightCorner.lerp(leftCorner, angle/range);
        	// Needs at least nine cards in drawList, or get throws.
        	Cards c = drawList.get(i);
        	CardActor ca = cardActorsMap.get(c.CardIndex);
        	// clear removes old actions and listeners, so the click listener is not added twice on
        	// redraw.
        	ca.clear();
        	ca.setScale(1);
        	ca.setOrigin(cardOrigin.x, cardOrigin.y);
        	ca.setRotation(cardAngle);
        	
        	Vector2 position = new Vector2(fanPosition.x + (i * 35), fanPosition.y + i*0.4f);
        	// Cards sit 35 pixels apart, and later cards take longer (0.1 s per index) to slide
        	// in.
        	ca.addAction(Actions.moveTo(position.x, position.y, (0.1f*i), Interpolation.fade));
        	ca.addListener(cardClickListner);
        	group.addActor(ca);
        	angle = (angle + increment);
        }
        stage.addActor(group);

	}
	
	public ArrayList<CardActor> getActorList() {

		return null;
	}
	
	
	
}

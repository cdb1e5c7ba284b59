/*
 * Stores a player's state in plain fields for IPlayer. Most members are direct field accessors.
 * setHands is the one that does work: it ranks each hand and then sorts the list, so hand indexes
 * follow HandComparator's order. reset clears per-round state between deals and keeps the name,
 * id, position, host and ready values.
 */
package com.nj.kitti.Players;

import com.nj.kitti.cards.Hand;
import com.nj.kitti.cards.HandComparator;
import com.nj.kitti.cards.Pile;

import java.util.ArrayList;
import java.util.Collections;

public class LocalPlayer implements IPlayer {
	public String Name;
	public String Id;
	public ArrayList<Hand> Hands = new ArrayList<Hand>();
	public Pile CardList = new Pile();
	public Boolean isAI = false;
	public Boolean isLocal = false;
	private boolean isDone = false;
	private boolean isHost = false;
	private  String pictureUri;
	private boolean readyToPlay;
	private int position;
	private boolean pack = false;


	@Override
	public String getId() {
		return Id;
	}

	@Override
	public int getPosition() {
		return position;
	}

	@Override
	public String getDisplayName() {
		return Name;
	}

	@Override
	public Pile getCardPile() {
		return CardList;
	}

	@Override
	public boolean isAI() {
		return isAI;
	}

	@Override
	public boolean isLocal() {
		return isLocal;
	}

	@Override
	public boolean isDone() {
		return isDone;
	}

	@Override
	public boolean isPacked() {
		return pack;
	}

	@Override
	public boolean isHost() {
		return isHost;
	}


	@Override
	public void setId(String id) {
		Id = id;
	}

	@Override
	public void setName(String name) {
		this.Name = name;
	}

	@Override
	public void setAI(boolean isAI) {
		this.isAI = isAI;
	}

	@Override
	public void setIsLocal(boolean isLocal) {
		this.isLocal = isLocal;
	}

	@Override
	public void setCardPile(Pile cardPile) {
		this.CardList = cardPile;
	}

	@Override
	public void setDone(boolean done) {
		isDone = done;
	}

	@Override
	public void setHost(boolean host) {
		isHost = host;
	}

	@Override
	public void setHands(ArrayList<Hand> hands) {
		// Every hand is ranked before the sort so the comparator has ranks to compare. The list is
		// the caller's own object and is sorted in place, so the caller sees the new order too.
		this.Hands = hands;
        for (Hand h : Hands) {
            h.evaluateHandRank();
        }

        Collections.sort(Hands, new HandComparator());
	}

	@Override
	public ArrayList<Hand> getHandList() {
		return Hands;
	}

	public String getPictureUri() {
		return pictureUri;
	}

	public void setPictureUri(String url) {
		this.pictureUri = url;
	}


	public void setReadyToPlay(boolean b) {
		this.readyToPlay = b;
	}
	public boolean getReadyToPlay(){
		return readyToPlay;
	}


	public void setPack(boolean b) {
		pack =b;
	}


	/**
	 * Empties the hand list and the pile's card list in place, so anyone holding those same list
	 * objects sees them empty.
	 */
	public void reset() {
		isDone = false;
		Hands.clear();
		CardList.getCards().clear();
		pack = false;
	}

	@Override
	public int getHandValue(int handIndex)
	{
		// An empty hand list, as after reset, yields 0; otherwise handIndex must be in range.
		// Packed state is not checked here, unlike in PlayerComparator.
		return getHandList().isEmpty()?0: getHandList().get(handIndex).handValue;
	}

	@Override
	public void setPosition(int pos) {
		this.position = pos;
	}
}

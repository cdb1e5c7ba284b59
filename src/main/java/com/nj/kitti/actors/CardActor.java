package com.nj.kitti.actors;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.nj.kitti.Assets;
import com.nj.kitti.cards.Cards;

/**
 * One card face from the card atlas, where each region is named rank then suit, e.g. "AceSpades".
 */
public class CardActor extends Image {

	public Cards card;

	public CardActor(Cards card) {
		// The region name joins the two enum constant names, e.g. Ace and Spades give "AceSpades",
		// so renaming a constant breaks the lookup.
		super(Assets.instance.atlas.cardAtlas.findRegion(card.Rank.name() + card.Suit.name()));
		this.card = card;
	}
}

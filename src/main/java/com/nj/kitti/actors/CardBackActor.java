package com.nj.kitti.actors;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.nj.kitti.Assets;
import com.nj.kitti.cards.CardBack;

/**
 * The default card back, a region of the card back atlas named as in CardBack.
 */
public class CardBackActor extends Image {

	public CardBackActor() {
		// Renaming CardBack.Default means renaming its atlas region too, or the lookup finds
		// nothing.
		super(Assets.instance.atlas.cardBackAtlas.findRegion(CardBack.Default.name()));
	}
}

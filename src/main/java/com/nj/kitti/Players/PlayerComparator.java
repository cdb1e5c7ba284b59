/*
 * Orders players by one hand index, highest hand value first, with packed players scored 0.
 */
package com.nj.kitti.Players;

import com.nj.kitti.cards.Hand;

import java.util.Comparator;

public class PlayerComparator implements Comparator<IPlayer> {
	private int handIndex;

	public PlayerComparator(int handIndex)
	{
		this.handIndex = handIndex;
	}

	@Override
	public int compare(IPlayer o1, IPlayer o2) {

		int p2HandValue = o2.isPacked()?0:o2.getHandList().get(handIndex).handValue;
		int p1HandValue = o1.isPacked()?0:o1.getHandList().get(handIndex).handValue;

		// With o1=5 and o2=9 this returns 4, which puts o2 first.
		return p2HandValue-p1HandValue;
	}
	


}

/*
 * Holds a round's winner, null on a tie, and its hand index.
 */
package com.nj.kitti.actors;

import com.nj.kitti.Players.IPlayer;

public class CardRoundDialogResult{

	public IPlayer winner;
	public int handIndex;
	
	public CardRoundDialogResult(IPlayer winner,int handIndex){
		this.winner = winner;
		this.handIndex = handIndex;
	}
}

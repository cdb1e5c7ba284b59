/*
 * Carries the multiplayer player list, package-private so EventListener can add it to the game's
 * players.
 */
package com.nj.kitti.events;

import com.nj.kitti.Players.IPlayer;

import java.io.Serializable;
import java.util.ArrayList;

public class InitializeMultiPlayerGame implements IEvent, Serializable{
	ArrayList<IPlayer> playerArrayList;
	public InitializeMultiPlayerGame(ArrayList<IPlayer> players) {
		this.playerArrayList = players;
	}


}

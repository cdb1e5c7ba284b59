/*
 * Carries new players; EventListener appends them to the game and deals them cards.
 */
package com.nj.kitti.events;

import com.nj.kitti.Players.IPlayer;

import java.io.Serializable;
import java.util.ArrayList;

public class PlayerAddedEvent implements IEvent, Serializable {
    ArrayList<IPlayer> players;

    public PlayerAddedEvent(ArrayList<IPlayer> players) {
        this.players = players;
    }
}

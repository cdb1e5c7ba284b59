/*
 * Names the player who finished arranging; EventListener then marks them done and broadcasts it.
 */
package com.nj.kitti.events;

import com.nj.kitti.Players.IPlayer;

import java.io.Serializable;

public class ArrangeHandDoneEvent implements IEvent, Serializable {
    public IPlayer player;

    public ArrangeHandDoneEvent(IPlayer p) {
        player = p;
    }
}

/*
 * Event carrying a final player count, set once when player selection is done.
 */
package com.nj.kitti.events;

import java.io.Serializable;

public class SelectPlayersDoneEvent implements IEvent, Serializable {
    public final int numberOfPlayers;
    public SelectPlayersDoneEvent(int numberOfPlayers) {
        this.numberOfPlayers = numberOfPlayers;
    }
}

/*
 * Event carrying the id of a player ready to start.
 */
package com.nj.kitti.events;

import java.io.Serializable;

public class ReadyToStartEvent implements IEvent, Serializable {
    public String pid;
    public ReadyToStartEvent(String pid) {
        this.pid = pid;
    }
}

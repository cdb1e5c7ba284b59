/*
 * Event carrying the index of the winner to show.
 */
package com.nj.kitti.events;

import java.io.Serializable;

public class ShowWinnerEvent implements IEvent, Serializable {

    public int index;
    public ShowWinnerEvent(int index) {
        this.index = index;
    }
}

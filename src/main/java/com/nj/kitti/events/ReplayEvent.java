/*
 * Replay event holding a single isKitti flag set by its constructor.
 */
package com.nj.kitti.events;

import java.io.Serializable;

public class ReplayEvent implements IEvent, Serializable {
    boolean isKitti = false;

    public ReplayEvent(boolean isKitti) {
        this.isKitti = isKitti;
    }
}

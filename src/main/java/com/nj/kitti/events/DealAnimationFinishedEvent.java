/*
 * Empty signal; EventListener then draws the hands and moves the game into Arrange.
 */
package com.nj.kitti.events;

import java.io.Serializable;

public class DealAnimationFinishedEvent implements IEvent, Serializable {
}

/*
 * Carries the id of a departed player for EventListener to remove.
 */
package com.nj.kitti.events;

import java.io.Serializable;

public class PlayerLeftEvent implements IEvent, Serializable{
	public String pid;

	public PlayerLeftEvent(String pid) {
		this.pid = pid;
	}
}

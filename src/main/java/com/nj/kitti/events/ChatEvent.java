/*
 * A chat message's sender display name and text, which EventListener hands to the UI.
 */
package com.nj.kitti.events;

import java.io.Serializable;

public class ChatEvent implements IEvent, Serializable{
	public String displayName;
	public String text;
	public ChatEvent(String displayName,String text) {
		this.displayName = displayName;
		this.text = text;
	}
}

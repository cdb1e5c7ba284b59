package com.nj.kitti.events;

/**
 * Common type for every bus event.
 */
public interface IEvent {
	//marker interface
}

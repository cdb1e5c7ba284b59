/*
 * Empty signal that EventListener only logs on receipt.
 */
package com.nj.kitti.events;

import java.io.Serializable;

public class GameCanceledEvent implements IEvent, Serializable{
}

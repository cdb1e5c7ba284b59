/*
 * Result objects attached to the Ok, Cancel and Pack buttons of FinalCardSetActor.
 */
package com.nj.kitti.actors;

public enum DialogResult {
	CANCEL,
	OK,
	PACK
}

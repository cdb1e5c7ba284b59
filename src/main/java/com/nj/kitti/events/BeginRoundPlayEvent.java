/*
 * Carries a hand index; EventListener passes it to the UI to animate playing that hand.
 */
package com.nj.kitti.events;

import java.io.Serializable;

public class BeginRoundPlayEvent implements IEvent, Serializable {
    private int hand;

    public BeginRoundPlayEvent(int hand) {
        this.setHand(hand);
    }

    public int getHand() {
        return this.hand;
    }

    public void setHand(int hand) {
        this.hand = hand;
    }
}

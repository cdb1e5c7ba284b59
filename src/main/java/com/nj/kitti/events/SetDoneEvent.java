/*
 * Snapshots one player's finished set: its id, whether it packed, and each hand reduced to three
 * card indexes, keyed 0, 1, 2 and so on in getHandList order.
 */
package com.nj.kitti.events;

import com.nj.kitti.Players.IPlayer;
import com.nj.kitti.cards.Hand;

import java.io.Serializable;
import java.util.HashMap;

public class SetDoneEvent implements IEvent, Serializable {

    public String pid;
    public HashMap<Integer,  int[]> handMaps = new HashMap<Integer, int[]>();
    public boolean pack = false;

    public SetDoneEvent(IPlayer player) {
        pid = player.getId();
        int handCounter = 0;
        pack = player.isPacked();
        for (Hand h: player.getHandList()) {
            // Each hand must hold at least three cards; any cards beyond the third are dropped.
            int[] cardIndexArray = new int[3];
            cardIndexArray[0] = h.getCards().get(0).CardIndex;
            cardIndexArray[1] = h.getCards().get(1).CardIndex;
            cardIndexArray[2] = h.getCards().get(2).CardIndex;

            handMaps.put(handCounter, cardIndexArray);
            handCounter++;
        }
    }
}

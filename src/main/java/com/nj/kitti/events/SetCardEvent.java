/*
 * Maps player ids to arrays of card indexes, so the event holds plain ints rather than card
 * objects.
 */
package com.nj.kitti.events;

import com.nj.kitti.cards.Cards;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

public class SetCardEvent implements IEvent, Serializable {

    HashMap<String, int[]> playerCards = new HashMap<String, int[]>();

    public void addPlayerCard(String pid, ArrayList<Cards> cardsArrayList) {
        // Fixed nine slots: unused slots stay 0, and more than nine cards overflows the array.
        int[] cardIndexList = new int[9];

        int i = 0;
        for (Cards c: cardsArrayList) {
            cardIndexList[i] = c.CardIndex;
            i++;
        }

        playerCards.put(pid, cardIndexList);
    }
}

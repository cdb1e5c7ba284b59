/*
 * A pile filled with one card for every suit and rank pair, in suit-then-rank declaration order.
 */
package com.nj.kitti.cards;

import java.io.Serializable;

public class Deck extends Pile implements Serializable {

    public Deck() {
        for (CardSuit cardSuit : CardSuit.values()) {
            for (CardRank cardRank : CardRank.values()) {
                Cards c = new Cards(cardRank, cardSuit);
                AddCard(c);
            }
        }
    }
}

/*
 * A playing card packed as one int index, rank value times four plus suit value, with constructors
 * that convert between the index and its rank and suit.
 */
package com.nj.kitti.cards;

import java.io.Serializable;

public class Cards implements Comparable<Cards>, Serializable {
    public int CardIndex;
    public CardSuit Suit;
    public CardRank Rank;

    public Cards() {

    }

    public Cards(int cardIndex) {
        CardIndex = cardIndex;
        Suit = SuitFromCardIndex(cardIndex);
        Rank = RankFromCardIndex(cardIndex);
    }

    public Cards(CardRank r, CardSuit s) {
        Suit = s;
        Rank = r;
        CardIndex = ToCardIndex(s, r);
    }

    public String toString() {
        return " " + Rank + Suit;
    }

    @Override
    public int compareTo(Cards c) {
        // Uses enum declaration order, so Diamonds sorts before Clubs here, unlike SUIT_SORT,
        // which uses getValue.
        int value = this.Suit.compareTo(c.Suit);
        if (value == 0) {
            value = this.Rank.compareTo(c.Rank);
        }
        return value;
    }

    public static int ToCardIndex(CardSuit suit, CardRank rank) {
        // Example: rank value 5 with Hearts (2) gives 5*4+2 = 22, and 22 decodes back to suit 22%4
        // = 2 and rank 22/4 = 5.
        int cardIndex = rank.getValue() * 4 + suit.getValue();
        return cardIndex;
    }

    public int ToCardIndex(CardBack back) {
        return back.getValue();
    }


    public CardSuit SuitFromCardIndex(int cardIndex) {
        return CardSuit.valueOf(cardIndex % 4);
    }

    public CardRank RankFromCardIndex(int cardIndex) {
        int value = cardIndex / 4;
        // An index below 4 decodes to rank value 13, not 0.
        if (value == 0) {
            value = 13;
        }
        return CardRank.get(value);
    }
}

/*
 * An ordered, shuffleable list of cards that Deck, Hand and WastePile build on. Every method works
 * on the list returned by getCards, which setCardPile can swap for a caller's list.
 */
package com.nj.kitti.cards;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

public class Pile implements Serializable {
    protected int MaxNum = 0;
    private ArrayList<Cards> CardPile = new ArrayList<Cards>();

    public void AddCard(Cards c) {
        getCards().add(c);
    }

    public void AddCard(Cards c, int index) {
        getCards().add(index, c);
    }

    /**
     * Cards does not override equals, so this matches only the same object; containsCard(int)
     * matches by index instead.
     */
    public boolean containsCard(Cards c) {
        return getCards().contains(c);
    }

    public boolean containsCard(int cardIndex) {
        for (Cards c : getCards()) {
            if (c.CardIndex == cardIndex) {
                return true;
            }
        }
        return false;
    }

    public int Count() {
        return getCards().size();
    }

    public boolean removeCard(Cards c) {
        return getCards().contains(c) ? getCards().remove(c) : false;
    }

    public void Shuffle() {
        long seed = System.nanoTime();
        // Uses a new Random seeded from System.nanoTime on each call.
        Collections.shuffle(getCards(), new Random(seed));
    }

    public void SortBySuit() {
        Collections.sort(getCards(), CardComparator.getComparator(CardComparator.SUIT_SORT));
    }

    public ArrayList<Cards> getCards() {
        return CardPile;
    }

    /**
     * Keeps the given list itself, not a copy.
     */
    public void setCardPile(ArrayList<Cards> cardPile) {
        this.CardPile = cardPile;
    }

    public void SortByRank() {
        Collections.sort(getCards(), CardComparator.getComparator(CardComparator.RANK_SORT));
    }

    /**
     * Suit value first, with rank value breaking ties; Collections.sort is stable, so cards that
     * compare equal keep their order.
     */
    public void sort() {
        Collections.sort(getCards(), CardComparator.getComparator(CardComparator.SUIT_SORT, CardComparator.RANK_SORT));
    }

}

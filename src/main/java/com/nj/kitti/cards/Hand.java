/*
 * A three-card hand that classifies itself into a HandRank and a numeric handValue used to compare
 * hands. evaluateHandRank tests categories from the highest base score down, then valueHand adds
 * that category's base to a score built from the card ranks. The tests and scoring sort the card
 * list in place, so evaluateHandRank leaves getCards() sorted by rank.
 */
package com.nj.kitti.cards;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public class Hand extends Pile implements Serializable {
    /**
     * handRank and handValue are set only by evaluateHandRank; before that call they hold null and
     * 0.
     */
    public HandRank handRank;
    public int handValue;

    public Hand() {
        setCardPile(new ArrayList<Cards>(3));
    }

    /**
     * Keeps the given list itself, so later changes to that list show in this hand.
     */
    public Hand(ArrayList<Cards> cardList) {
        setCardPile(cardList);
    }

    public Hand(Hand clone) {
        setCardPile(new ArrayList<Cards>(clone.getCards()));
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        for (Cards c : getCards()) {
            sb.append(c).append(" ");
        }
        sb.append(System.getProperty("line.separator"));
        sb.append("------------------------------------");
        sb.append(System.getProperty("line.separator"));
        return sb.toString();
    }

    public void evaluateHandRank() {
        // Order matters: a triple is also a pair, and a double run is also a run and a flush, so
        // the stronger tests must come first.
        if (isTriple()) {
            handRank = HandRank.Triple;
            valueHand();
        } else if (isDoubleRun()) {
            handRank = HandRank.DoubleRun;
            valueHand();
        } else if (isRun()) {
            handRank = HandRank.Run;
            valueHand();
        } else if (isFlush()) {
            handRank = HandRank.Flush;
            valueHand();
        } else if (isPair()) {
            handRank = HandRank.Pair;
            valueHand();
        } else {
            handRank = HandRank.High;
            valueHand();
        }
    }

    /**
     * Base values are a million apart, so the category outranks the card score whenever that score
     * stays under a million.
     */
    private void valueHand() {
        switch (handRank) {

            case Triple:
                handValue = HandRank.Triple.getValue() + valueHighCard();
                break;
            case DoubleRun:
                handValue = HandRank.DoubleRun.getValue() + valueHighCard();
                break;
            case Run:
                handValue = HandRank.Run.getValue() + valueHighCard();
                break;
            case Flush:
                handValue = HandRank.Flush.getValue() + valueHighCard();
                break;
            case Pair:
                handValue = HandRank.Pair.getValue() + valuePairValue();
                break;
            case High:
                handValue = HandRank.High.getValue() + valueHighCard();
                break;
        }
    }

    /**
     * After the rank sort the pair sits at 0-1 or 1-2; the pair's ranks get the 14 and 196 weights
     * and the odd card counts once. Example with values 3, 7, 7: 7*14 + 7*196 + 3 = 1473.
     */
    private int valuePairValue() {
        SortByRank();
        int val;
        if (getCards().get(0).Rank.getValue() == getCards().get(1).Rank.getValue()) {
            val = getCards().get(0).Rank.getValue() * 14
                    + getCards().get(1).Rank.getValue() * 14 * 14
                    + getCards().get(2).Rank.getValue();
        } else {
            val = getCards().get(1).Rank.getValue() * 14
                    + getCards().get(2).Rank.getValue() * 14 * 14
                    + getCards().get(0).Rank.getValue();
        }
        return val;
    }

    /**
     * Sorted ascending, the highest rank is weighted by 196, the middle by 14 and the lowest by 1,
     * so the highest card decides first. Example with values 2, 5, 9: 2 + 70 + 1764 = 1836. Reads
     * indexes 0 to 2, so it needs at least three cards.
     */
    public int valueHighCard() {
        SortByRank();
        int val = getCards().get(0).Rank.getValue() +
                getCards().get(1).Rank.getValue() * 14 +
                getCards().get(2).Rank.getValue() * 14 * 14;
        return val;
    }

    private boolean isPair() {
        Set<Integer> duplicateSet = new HashSet<Integer>();

        for (Cards c : getCards()) {
            if (duplicateSet.contains(c.Rank.getValue())) {
                return true;
            }
            duplicateSet.add(c.Rank.getValue());
        }
        return false;
    }

    private boolean isFlush() {
        sort();
        Cards first = getCards().get(0);

        // Compares each card's suit with the one before it, so it returns true only when all cards
        // share one suit.
        for (int i = 1; i < Count(); i++) {
            Cards testCard = getCards().get(i);

            if (first.Suit != testCard.Suit) {
                return false;
            }

            first = testCard;
        }

        return true;
    }

    private boolean isRun() {
        SortByRank();
        Cards first = getCards().get(0);

        for (int i = 1; i < Count(); i++) {
            Cards testCard = getCards().get(i);

            // When Ace follows Three in rank order, that step passes without the difference check.
            if (first.Rank == CardRank.Three && testCard.Rank == CardRank.Ace) {
                first = testCard;
                continue;
            }

            if (testCard.Rank.getValue() - first.Rank.getValue() != 1) {
                return false;
            }

            first = testCard;
        }

        return true;
    }

    private boolean isDoubleRun() {
        return isFlush() && isRun();
    }

    private boolean isTriple() {
        Cards firstCard = getCards().get(0);

        for (int i = 1; i < Count(); i++) {
            Cards testCard = getCards().get(i);

            if (testCard.Rank != firstCard.Rank) {
                return false;
            }
        }

        return true;
    }

}

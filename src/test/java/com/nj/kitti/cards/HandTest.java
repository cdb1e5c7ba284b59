package com.nj.kitti.cards;

import org.junit.Test;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Checks Hand's ranking and valuing. Each of the six ranks is detected, and a stronger rank always
 * gets a larger handValue. Ace counts low in A-2-3, yet Q-K-A still values higher. Ties inside a
 * rank go by card ranks, and every deck card comes back intact when rebuilt from its CardIndex.
 */
public class HandTest {

    /**
     * A ranked hand from codes such as "AS 2H 3C": rank 2-9, T, J, Q, K, A; suit C, D, H, S.
     */
    static Hand hand(String codes) {
        ArrayList<Cards> cards = new ArrayList<>();
        for (String code : codes.split(" ")) {
            // indexOf gives 0 for '2', so adding 1 lands on CardRank's values, from Two = 1 to Ace
            // = 13. For example 'T' is at 8, giving 9 = Ten.
            CardRank rank = CardRank.get("23456789TJQKA".indexOf(code.charAt(0)) + 1);
            // The suit is looked up by its position in "CDHS", from C at 0 to S at 3.
            CardSuit suit = CardSuit.valueOf("CDHS".indexOf(code.charAt(1)));
            cards.add(new Cards(rank, suit));
        }
        Hand hand = new Hand(cards);
        // The tests read handRank and handValue, which are set by this call, so every hand built
        // here is ranked first.
        hand.evaluateHandRank();
        return hand;
    }

    @Test
    public void handsRankTripleDoubleRunRunFlushPairHigh() {
        String[] strongestFirst = {"2C 2D 2H", "QS KS AS", "JD QS KH", "2H 7H 9H", "3C 3D 2S", "KC QD 9S"};
        HandRank[] ranks = {HandRank.Triple, HandRank.DoubleRun, HandRank.Run, HandRank.Flush, HandRank.Pair, HandRank.High};
        // Each hand is checked against its expected rank and, from the second on, against the hand
        // before it, giving five strict orderings over six hands.
        for (int i = 0; i < ranks.length; i++) {
            Hand h = hand(strongestFirst[i]);
            assertEquals(strongestFirst[i], ranks[i], h.handRank);
            if (i > 0) {
                assertTrue(strongestFirst[i - 1] + " beats " + strongestFirst[i], hand(strongestFirst[i - 1]).handValue > h.handValue);
            }
        }
    }

    @Test
    public void aceTwoThreeIsARunButQueenKingAceIsHigher() {
        assertEquals(HandRank.Run, hand("AS 2H 3C").handRank);
        // Unsorted input with the low ace, all in diamonds, still ranks as a DoubleRun.
        assertEquals(HandRank.DoubleRun, hand("3D AD 2D").handRank);
        // A-3-4 is no run: the ace only runs low with 2 and 3.
        assertEquals(HandRank.High, hand("AS 3H 4C").handRank);
        assertTrue(hand("QS KH AC").handValue > hand("AS 2H 3C").handValue);
    }

    @Test
    public void aPairBeatsAHigherSingleCardAndTiesInsideARankGoByCardRanks() {
        assertTrue(hand("2C 2D 3S").handValue > hand("AC KD JS").handValue);
        assertTrue(hand("5C 5D 2S").handValue > hand("4C 4D AS").handValue);
        assertTrue(hand("5C 5D 3S").handValue > hand("5H 5S 2C").handValue);
        assertTrue(hand("AC 3D 2S").handValue > hand("KC QD JS").handValue);
        // The same ranks in other suits value the same, so suits never break a tie.
        assertEquals(hand("AC 7D 2S").handValue, hand("AD 7S 2H").handValue);
    }

    @Test
    public void everyCardOfTheDeckSurvivesItsIndexAsSentToOtherPlayers() {
        Set<Integer> indexes = new HashSet<>();
        for (Cards card : new Deck().getCards()) {
            // Rebuilding a card from its index alone must give back the same rank and suit.
            Cards received = new Cards(card.CardIndex);
            assertEquals(card.Rank, received.Rank);
            assertEquals(card.Suit, received.Suit);
            indexes.add(card.CardIndex);
        }
        // 52 distinct indexes also show that no two cards share one.
        assertEquals(52, indexes.size());
    }
}

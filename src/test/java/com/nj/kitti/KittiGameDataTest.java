package com.nj.kitti;

import com.nj.kitti.Players.IPlayer;
import com.nj.kitti.Players.LocalPlayer;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Checks KittiGameData's deal rules: which player wins the deal from the three hand winners, when
 * a deal is salami, and how removing players keeps or passes on the host flag. Each case is built
 * by won() on the same three players, P0, P1 and P2.
 */
public class KittiGameDataTest {

    /**
     * Game data whose hands 0, 1 and 2 were won by these ids; "" is a tied hand.
     */
    private static KittiGameData won(String... winners) {
        KittiGameData data = new KittiGameData();
        for (String id : new String[]{"P0", "P1", "P2"}) {
            LocalPlayer p = new LocalPlayer();
            p.setId(id);
            data.Players.add(p);
        }
        // Only as many hands as ids given get a winner, so won() with no ids gives three players
        // and no winners at all.
        for (int hand = 0; hand < winners.length; hand++) {
            data.setHandWinner(hand, winners[hand]);
        }
        return data;
    }

    @Test
    public void theWinnerOfAnyTwoHandsWinsTheDeal() {
        assertEquals("P1", won("P1", "P1", "P2").getWinner().getId());
        assertEquals("P1", won("P2", "P1", "P1").getWinner().getId());
        assertEquals("P1", won("P1", "P2", "P1").getWinner().getId());
        // A tied middle hand does not stop the deal: P1 still won two of the three.
        assertEquals("P1", won("P1", "", "P1").getWinner().getId());
    }

    @Test
    public void noOneWinsWhenTheHandsAreSharedOrTied() {
        // In each of these cases no id won two hands. Ties count for nobody, so "", "", "P2" gives
        // P2 only one hand.
        assertNull(won("P0", "P1", "P2").getWinner());
        assertNull(won("", "", "P2").getWinner());
        assertNull(won("P0", "", "").getWinner());
        assertNull(won("", "P1", "").getWinner());
    }

    @Test
    public void salamiIsAllThreeHands() {
        assertTrue(won("P2", "P2", "P2").hasSalami());
        assertFalse(won("P2", "P2", "P1").hasSalami());
        assertFalse(won("P2", "P1", "P2").hasSalami());
    }

    @Test
    public void removingTheHostPassesItOnAndRemovingAnotherKeepsIt() {
        // No host is set until the next line marks P0.
        KittiGameData data = won();
        data.Players.get(0).setHost(true);
        // P1 was not the host, so P0 keeps the flag and two players remain.
        data.removePlayer("P1");
        assertTrue(data.Players.get(0).isHost());
        assertEquals(2, data.Players.size());

        // Removing the host P0 leaves P2 alone, and the test expects the flag to move to P2.
        data.removePlayer("P0");
        assertEquals(1, data.Players.size());
        IPlayer left = data.Players.get(0);
        assertEquals("P2", left.getId());
        assertTrue(left.isHost());
    }
}

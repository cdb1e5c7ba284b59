package com.nj.kitti.cards;

import java.util.HashMap;
import java.util.Map;

/**
 * Rank values run from Two = 1 to Ace = 13, so hands can be valued in base 14.
 */
public enum CardRank {
    Two(1),
    Three(2),
    Four(3),
    Five(4),
    Six(5),
    Seven(6),
    Eight(7),
    Nine(8),
    Ten(9),
    Jack(10),
    Queen(11),
    King(12),
    Ace(13);

    /**
     * Filled once when the enum loads, after all constants exist, so get works from the first
     * call.
     */
    private static Map<Integer, CardRank> map = new HashMap<Integer, CardRank>();

    static {
        for (CardRank rank : CardRank.values()) {
            map.put(rank.value, rank);
        }
    }

    /**
     * Values start at 1, not 0, so ordinal() is always one less than getValue().
     */
    private int value;

    CardRank(int i) {
        value = i;
    }

    /**
     * Returns null for any value outside 1 to 13.
     */
    public static CardRank get(int val) {
        return map.get(val);
    }

    public int getValue() {
        return value;
    }
}

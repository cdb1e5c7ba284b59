/*
 * Card suits keyed by an int value 0 to 3, with a lookup from that value back to its suit.
 */
package com.nj.kitti.cards;

import java.util.HashMap;
import java.util.Map;

public enum CardSuit {
    Diamonds(1),
    Clubs(0),
    Hearts(2),
    Spades(3);

    private static Map<Integer, CardSuit> map = new HashMap<Integer, CardSuit>();

    static {
        for (CardSuit suit : CardSuit.values()) {
            map.put(suit.value, suit);
        }
    }

    private int value;

    CardSuit(int i) {
        value = i;
    }

    /**
     * Returns null for any int without a suit, such as valueOf(4).
     */
    public static CardSuit valueOf(int val) {
        return map.get(val);
    }

    public int getValue() {
        return value;
    }
}

/*
 * Hand categories with base scores a million apart, plus a lookup from a base score back to its
 * category.
 */
package com.nj.kitti.cards;

import java.util.HashMap;
import java.util.Map;

public enum HandRank {
    Triple(5000000),
    DoubleRun(4000000),
    Run(3000000),
    Flush(2000000),
    Pair(1000000),
    High(0);

    private static Map<Integer, HandRank> map = new HashMap<Integer, HandRank>();

    static {
        for (HandRank rank : HandRank.values()) {
            map.put(rank.value, rank);
        }
    }

    private int value;

    HandRank(int i) {
        value = i;
    }

    /**
     * Returns null for any int that is not one of the six base scores.
     */
    public static HandRank valueOf(int val) {
        return map.get(val);
    }

    public int getValue() {
        return value;
    }
}

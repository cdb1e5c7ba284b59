/*
 * Two collation modes, each holding an int value of 0 or 1.
 */
package com.nj.kitti.cards;

public enum CardMode {
    RankCollated(0),
    SuitCollated(1);

    private int value;

    CardMode(int i) {
        value = i;
    }

    public int getValue() {
        return value;
    }
}

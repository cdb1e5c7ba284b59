/*
 * Orders hands by handValue, highest first, when used to sort.
 */
package com.nj.kitti.cards;

import java.util.Comparator;

public class HandComparator implements Comparator<Hand> {
    public int compare(Hand o1, Hand o2) {
        return o2.handValue - o1.handValue;
    }
}

/*
 * Card-back designs; each value is what Cards.ToCardIndex(CardBack) returns as that back's card
 * index.
 */
package com.nj.kitti.cards;

public enum CardBack {
    Default(52),
    Crosshatch(53),
    Sky(54),
    Mineral(55),
    Fish(56),
    Heart(57);

    private int value;

    CardBack(int i) {
        value = i;
    }

    public int getValue() {
        return value;
    }
}

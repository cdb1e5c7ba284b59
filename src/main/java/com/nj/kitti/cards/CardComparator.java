/*
 * Card orderings for Collections.sort in Pile: one constant compares rank values, the other suit
 * values, and getComparator chains them.
 */
package com.nj.kitti.cards;

import java.util.Comparator;

enum CardComparator implements Comparator<Cards> {
        RANK_SORT {
            public int compare(Cards o1, Cards o2) {
                return Integer.compare(o1.Rank.getValue(), o2.Rank.getValue());
            }
        },

        SUIT_SORT {
            public int compare(Cards o1, Cards o2) {
                return Integer.compare(o1.Suit.getValue(), o2.Suit.getValue());
            }
        };

        /**
         * Tries the options in the given order and returns the first non-zero result, so later
         * options only break ties; with no options every pair compares equal (0).
         */
        public static Comparator<Cards> getComparator(final CardComparator... multipleOptions) {
            return new Comparator<Cards>() {
                @Override
                public int compare(Cards o1, Cards o2) {
                    int compare = 0;
                    for (CardComparator option : multipleOptions) {
                        if ((compare = option.compare(o1, o2)) != 0) {
                            break;
                        }
                    }
                    return compare;
                }
            };
        }
    }

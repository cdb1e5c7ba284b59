/*
 * A pile with no behaviour beyond Pile, starting empty.
 */
package com.nj.kitti.cards;

import java.io.Serializable;

public class WastePile extends Pile implements Serializable {
    public WastePile() {
        super();
    }

}

/*
 * Contract for a strategy that groups a player's cards into a list of hands.
 */
package com.nj.kitti.AI;

import com.nj.kitti.KittiGameData;
import com.nj.kitti.Players.IPlayer;
import com.nj.kitti.cards.Hand;

import java.util.ArrayList;

public interface IAiStrategy {
    ArrayList<Hand> arrange(KittiGameData gameData, IPlayer player);
}

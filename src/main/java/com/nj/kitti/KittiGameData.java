/*
 * Holds one match's shared state: the seated players, the current GameState, the round counter,
 * the player id that won each hand, and the ids marked finished. Hand winners are stored by hand
 * index. getWinner and hasSalami compare hands 0 to 2 to find who took at least two of them. reset
 * clears all of this for a new round and sets round back to 1. removePlayer passes the host role
 * on when the host leaves.
 */
package com.nj.kitti;

import com.nj.kitti.GameState.GameState;
import com.nj.kitti.Players.IPlayer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public class KittiGameData {
    public ArrayList<IPlayer> Players;
    // Current state of gameplay
    public GameState State;
    public int round;
    public Map<Integer, String> handWinnerMap;
    public Set<String> hasFinished = new HashSet<>();

    public KittiGameData() {
        handWinnerMap = new HashMap<>();
        Players = new ArrayList<>(5);
        State = GameState.Initialize;
    }

    /**
     * A later call for the same hand index replaces the earlier winner.
     */
    public void setHandWinner (int whichHand, String Pid) {
        handWinnerMap.put(whichHand, Pid);
    }

    /**
     * Needs hands 0 and 1 to be set, and hand 2 too when they differ, or equals on null throws.
     * Any two hands won by the same id decide it.
     */
    public IPlayer getWinner() {
        // Example: with {0: A, 1: B, 2: A} the first two tests fail and the third returns A; with
        // three different ids the method returns null.
        if (handWinnerMap.get(0).equals(handWinnerMap.get(1))) {
            return getPlayerWithId(Players, handWinnerMap.get(0));
        }
        if (handWinnerMap.get(1).equals(handWinnerMap.get(2))) {
            return getPlayerWithId(Players, handWinnerMap.get(1));
        }
        if (handWinnerMap.get(0).equals(handWinnerMap.get(2))) {
            return getPlayerWithId(Players, handWinnerMap.get(0));
        }
        return null;
    }

    public void setDone (String id) {
        hasFinished.add(id);
    }

    /**
     * Checks each player's own isDone; with no players it returns true.
     */
    public boolean isAllDone() {
        for (IPlayer p : Players) {
            if (!p.isDone())
                return false;
        }
        return true;
    }

    /**
     * True only when one id won all of hands 0, 1 and 2; it throws if hand 0 is unset.
     */
    public boolean hasSalami() {
        return handWinnerMap.get(0).equals(handWinnerMap.get(1)) && handWinnerMap.get(0).equals(handWinnerMap.get(2));
    }

    /**
     * Uses Objects.equals, so a null pid matches a player whose id is null. Returns null when no
     * id matches.
     */
    public static IPlayer getPlayerWithId(ArrayList<IPlayer> list, String pid) {
        for(IPlayer player : list) {
            if(Objects.equals(player.getId(), pid)) {
                return player;
            }
        }
        return null;
    }

    public void reset() {
        for (IPlayer p: Players) {
            p.reset();
        }
        handWinnerMap.clear();
        round = 1;
        hasFinished.clear();
    }

    public IPlayer getLocalPlayer() {
        for (IPlayer p : Players) {
           if (p.isLocal())
               return p;
        }
        return null;
    }

    /**
     * Every player must report ready; an empty list returns true.
     */
    public boolean areAllReady() {
        for (IPlayer p : Players) {
            if (!p.getReadyToPlay())
                return false;
        }

        return true;
    }

    public void removePlayer (String pid) {
        boolean hostRemoved = false;
        for (IPlayer p : Players) {
            if (p.getId().equals(pid)) {
                hostRemoved = p.isHost();
                // Breaking right after remove stops the for-each from advancing over the list it
                // just changed, which would throw ConcurrentModificationException.
                Players.remove(p);
                break;
            }
        }

        if (hostRemoved) {
            // Sorts ids in descending order so the largest id becomes host. For example, ids b, d,
            // a become d, b, a, and d is made host.
            Collections.sort(Players, new PlayerParticipantIdComparator());
            Players.get(0).setHost(true);
        }
    }

    private class PlayerParticipantIdComparator implements Comparator<IPlayer> {

        @Override
        public int compare(IPlayer o1, IPlayer o2) {
            // The arguments are swapped against natural String order so the sort is descending.
            return o2.getId().compareTo(o1.getId());
        }
    }
}

/*
 * Holds the fixed 480 by 800 virtual screen size and, for games of two to five players, where each
 * seat's avatar sits and where that seat's shown card goes. Both maps are filled once in the
 * static initializer and are looked up first by player count, then by seat index from 0. Seat 0 is
 * bottom centre in both maps, at x = 240, half of APP_WIDTH.
 */
package com.nj.kitti;

import com.badlogic.gdx.math.Vector2;

import java.util.HashMap;
import java.util.Map;

public class Constants {

    /**
     * All positions below use this 480 by 800 space, where y = 0 is the bottom edge and larger y
     * is higher on screen.
     */
    public static final float APP_WIDTH = 480;
    public static final float APP_HEIGHT = 800;


    /**
     * Outer key is the player count, from 2 to 5, and any other count gets null. Inner key is the
     * seat index, from 0 to count minus 1.
     */
    public static final Map<Integer, Map<Integer, Vector2>> PlayerPositions = new HashMap<Integer, Map<Integer, Vector2>>(4);

    /**
     * Keyed the same way as PlayerPositions, giving where each seat's played card is drawn.
     */
    public static final Map<Integer, Map<Integer, Vector2>> PlayerCardShowPositions = new HashMap<Integer, Map<Integer, Vector2>>(4);


    static {

        // With two players they face each other: seat 1 is straight above seat 0 at y 600.
        Map<Integer, Vector2> twoPlayer = new HashMap<Integer, Vector2>(2);
        twoPlayer.put(0, new Vector2(240, 0));        // bottom
        twoPlayer.put(1, new Vector2(240, 600));  // up
        PlayerPositions.put(2, twoPlayer);

        Map<Integer, Vector2> threePlayer = new HashMap<Integer, Vector2>(3);
        threePlayer.put(0, new Vector2(240, 0));        // down
        threePlayer.put(1, new Vector2(90, 600));  // left
        threePlayer.put(2, new Vector2(370, 600));  // right
        PlayerPositions.put(3, threePlayer);

        // Four players add left and right seats at mid height, at x 90 and 370 with y 320.
        Map<Integer, Vector2> fourPlayer = new HashMap<Integer, Vector2>(4);
        fourPlayer.put(0, new Vector2(240, 0)); // bottom
        fourPlayer.put(1, new Vector2(240, 600)); // up
        fourPlayer.put(2, new Vector2(90, 320)); // left
        fourPlayer.put(3, new Vector2(370, 320)); // right
        PlayerPositions.put(4, fourPlayer);

        // Five players reuse the three-player top corners for seats 1 and 2 and the four-player
        // side seats for seats 3 and 4.
        Map<Integer, Vector2> fivePlayer = new HashMap<Integer, Vector2>(5);
        fivePlayer.put(0, new Vector2(240, 0)); // bottom
        fivePlayer.put(1, new Vector2(90, 600)); // up-left
        fivePlayer.put(2, new Vector2(370, 600)); // up-right
        fivePlayer.put(3, new Vector2(90, 320));  // down-left
        fivePlayer.put(4, new Vector2(370, 320)); // down-right
        PlayerPositions.put(5, fivePlayer);

        // Card spots lie between the avatars. For example, seat 0 shows its card at y 350, which
        // is 350 above its avatar at y 0.
        Map<Integer, Vector2> twoPlayerCardPosition = new HashMap<Integer, Vector2>(2);
        twoPlayerCardPosition.put(0, new Vector2(240, 350)); // bottom
        twoPlayerCardPosition.put(1, new Vector2(200, 380)); // up
        PlayerCardShowPositions.put(2, twoPlayerCardPosition);

        Map<Integer, Vector2> threePlayerCardPosition = new HashMap<Integer, Vector2>(3);
        threePlayerCardPosition.put(0, new Vector2(240, 350)); // bottom
        threePlayerCardPosition.put(1, new Vector2(150, 480)); // up-left
        threePlayerCardPosition.put(2, new Vector2(280, 480)); // up-right
        PlayerCardShowPositions.put(3, threePlayerCardPosition);

        Map<Integer, Vector2> fourPlayerCardPosition = new HashMap<Integer, Vector2>(4);
        fourPlayerCardPosition.put(0, new Vector2(240, 350));  // bottom
        fourPlayerCardPosition.put(1, new Vector2(200, 460)); // up
        fourPlayerCardPosition.put(2, new Vector2(120, 320)); // left
        fourPlayerCardPosition.put(3, new Vector2(240, 320)); // right
        PlayerCardShowPositions.put(4, fourPlayerCardPosition);

        // Seats 1 and 2 copy the three-player top pair, while seats 3 and 4 sit at x 150 and 240
        // on row y 320.
        Map<Integer, Vector2> fivePlayerCardPosition = new HashMap<Integer, Vector2>(5);
        fivePlayerCardPosition.put(0, new Vector2(240, 350));
        fivePlayerCardPosition.put(1, new Vector2(150, 480)); // up-left
        fivePlayerCardPosition.put(2, new Vector2(280, 480)); // up-right
        fivePlayerCardPosition.put(3, new Vector2(150, 320)); // down-left
        fivePlayerCardPosition.put(4, new Vector2(240, 320)); // down-right
        PlayerCardShowPositions.put(5, fivePlayerCardPosition);
    }
}

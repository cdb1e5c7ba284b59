/*
 * Phases of a game, each tagged with a fixed integer; the values skip 2 and 6, so getValue, not
 * the ordinal, gives the number.
 */
package com.nj.kitti.GameState;

public enum GameState {
    Initialize(0),
    Deal(1),
    Arrange(3),
    Done(4),
    AnimateHand(5),
    ShowWinner(7),
    MultiplayerWait(8),
    FinalizeHand(9),
    Chat(10),
    SelectPlayers(11)
    ;

    private int value;
    private GameState(int value) {
        this.value = value;
    }

    public int getValue(){
        return value;
    }
}

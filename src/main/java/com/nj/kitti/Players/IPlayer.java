/*
 * Describes one player seat: its identity, table position and host, local, AI, done, ready and
 * packed flags, along with the dealt card pile and the list of evaluated hands. reset clears
 * per-round state, and getHandValue scores one hand by its index.
 */
package com.nj.kitti.Players;

import com.nj.kitti.cards.Hand;
import com.nj.kitti.cards.Pile;

import java.util.ArrayList;

public interface IPlayer {
    String getId();

    int getPosition();

	boolean isHost();

	boolean isLocal();

	boolean isDone();

	String getDisplayName();

    Pile getCardPile();

    ArrayList<Hand> getHandList();

    String getPictureUri();

    boolean isAI();

    void setPosition(int position);

    void setId(String id);

    void setAI(boolean b);

    void setName(String displayName);

    void setReadyToPlay(boolean b);

    void setIsLocal(boolean b);

    void setCardPile(Pile cards);

    void setDone(boolean b);

    void setHost(boolean host);

    void setHands(ArrayList<Hand> hands);

    void setPictureUri(String pic);


    void setPack(boolean b);

    boolean getReadyToPlay();

    boolean isPacked();

    void reset();

    public int getHandValue(int handIndex);

}

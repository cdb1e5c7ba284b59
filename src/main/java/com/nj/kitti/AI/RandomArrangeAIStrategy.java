/*
 * Arranges an AI player's cards into three hands by random sampling. For each hand it shuffles the
 * player's pile 100 times and keeps the best-ranked set of the top three cards. It then removes
 * those cards from the pile, so the next hand draws only from what is left. The pile is changed in
 * place and shrinks by three per hand, so it needs at least nine cards on entry.
 */
package com.nj.kitti.AI;

import com.badlogic.gdx.Gdx;
import com.nj.kitti.KittiGameData;
import com.nj.kitti.Players.IPlayer;
import com.nj.kitti.cards.Cards;
import com.nj.kitti.cards.Hand;

import java.util.ArrayList;

public class RandomArrangeAIStrategy implements IAiStrategy {

    private static int SAMPLES = 100;

    @Override
    public ArrayList<Hand> arrange(KittiGameData gameData, IPlayer player) {

        Gdx.app.log("KITTI", "Arranging cards for " + player.getDisplayName());

        ArrayList<Hand> handList = new ArrayList<Hand>(3);

        for(int i=0;i<3;i++){
            int handValue = -1;
            Hand hand = null;
            for(int j=0;j<SAMPLES;j++){
                player.getCardPile().Shuffle();
                Hand tempHand= new Hand(new ArrayList<Cards>(player.getCardPile().getCards().subList(0,3)));
                tempHand.evaluateHandRank();
                // Strict greater-than keeps the earliest of equally valued samples, and the start
                // value of -1 lets the first sample win if its value is non-negative.
                if(tempHand.handValue>handValue){
                    handValue = tempHand.handValue;
                    hand = tempHand;
                }
            }
            handList.add(i,hand);
            // Removing the chosen cards by object means the later hands are drawn only from the
            // remaining cards.
            player.getCardPile().getCards().remove(hand.getCards().get(0));
            player.getCardPile().getCards().remove(hand.getCards().get(1));
            player.getCardPile().getCards().remove(hand.getCards().get(2));
        }

        return handList;
    }
}

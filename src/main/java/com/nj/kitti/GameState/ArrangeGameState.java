/*
 * Runs the arrange phase for AI players. It splits each AI player's cards into hands and marks
 * some of them as packing. Each AI player's completion is posted on the state manager's event bus
 * after a random delay. The UI manager is asked to add its done-arranging control without waiting
 * for any of this, and update, draw and dispose do nothing in this phase.
 */
package com.nj.kitti.GameState;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.Timer;
import com.nj.kitti.AI.RandomArrangeAIStrategy;
import com.nj.kitti.KittiGameData;
import com.nj.kitti.Players.IPlayer;
import com.nj.kitti.events.ArrangeHandDoneEvent;

import java.util.Random;

public class ArrangeGameState implements IGameStateProcessor {

    KittiGameStateManager gameStateManager;

    public ArrangeGameState(KittiGameStateManager kittiGameStateManager){
        gameStateManager = kittiGameStateManager;
    }

    @Override
    public void process(final KittiGameData gameData) {

        final Random r = new Random();

        final RandomArrangeAIStrategy randomStrategy = new RandomArrangeAIStrategy();
        for(final IPlayer p : gameData.Players){
            if(p.isAI()){
                // The worker thread only hands the work to postRunnable, so the arranging and
                // setHands calls run later on the libGDX application thread.
                Thread thread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Gdx.app.postRunnable(new Runnable() {
                            @Override
                            public void run() {
                                p.setHands(randomStrategy.arrange(gameData,p));
                                // about one in ten AI players packs
                                if(r.nextInt(10)+1>9){
                                    p.setPack(true);
                                }
                                // libGDX Timer delays are in seconds, and nextInt(10)+1 gives 1 to
                                // 10, so each AI's ArrangeHandDoneEvent arrives one to ten seconds
                                // later, in no fixed order across players.
                                Timer.schedule(new Timer.Task(){
                                                   @Override
                                                   public void run() {
                                        gameStateManager.eventBus.post(new ArrangeHandDoneEvent(p));
                                    }
                                               }
                                        , r.nextInt(10)+1);
                            }
                        });
                    }
                });
                thread.start();
            }
        }

        // Runs straight after the threads are started, so the AI hands may not be set yet.
        gameStateManager.uiManager.addDoneArrangingHand();
    }

    @Override
    public void update(float dt) {

    }

    @Override
    public void draw() {

    }

    @Override
    public void dispose() {

    }
}

/*
 * Drives the game screen by phase. It maps each handled GameState to its processor and owns the
 * event bus, event listener and UI manager that processors reach back through. It switches
 * processors when new game data arrives, and update and draw reach only the current processor.
 */
package com.nj.kitti.GameState;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.nj.kitti.KittiGameData;
import com.nj.kitti.Players.IPlayer;
import com.nj.kitti.events.EventListener;
import com.nj.kitti.kitti;
import com.nj.kitti.screens.GameScreen;
import com.squareup.otto.Bus;
import com.squareup.otto.ThreadEnforcer;

import java.util.HashMap;
import java.util.Map;

public class KittiGameStateManager {

    public KittiGameData gameData;

    IGameStateProcessor currentState;
    Map<GameState,IGameStateProcessor> gameStateProcessors;

    private final Screen screen;
    public Bus eventBus;
    public EventListener eventListner;
    public UiManager uiManager;

    public KittiGameStateManager(Screen screen){
        currentState = null;
        gameStateProcessors = new HashMap<GameState,IGameStateProcessor>();
        this.screen = screen;
        // Only five states get processors, so data in any other state, such as Deal, leaves the
        // current processor running.
        gameStateProcessors.put(GameState.SelectPlayers, new SelectPlayersGameState(this));
        gameStateProcessors.put(GameState.Initialize,new InitializeGameState(this));
        gameStateProcessors.put(GameState.Arrange,new ArrangeGameState(this));
        gameStateProcessors.put(GameState.Done,new DoneGameState(this));
        gameStateProcessors.put(GameState.ShowWinner, new ShowWinnerGameState(this));
        // ThreadEnforcer.ANY lets events be posted from any thread, not only the one that created
        // the bus.
        eventBus = new Bus(ThreadEnforcer.ANY);
        eventListner = new EventListener(eventBus,this);
        uiManager = new UiManager(this);
    }


    /**
     * gameData is stored even when no processor matches. Re-entering the same state disposes that
     * processor and runs process on it again.
     */
    public void setGameState(KittiGameData gameData){
        this.gameData = gameData;
        IGameStateProcessor stateProcessor = gameStateProcessors.get(gameData.State);
        if(stateProcessor!=null) {
            if(currentState!=null)
                currentState.dispose();
            Gdx.app.log("KITTI", "Processing state " + gameData.State);
            currentState = stateProcessor;
            currentState.process(gameData);
        }
    }

    public void update(float dt){
        if(currentState!=null)
            currentState.update(dt);
    }

    public void draw(){
        if(currentState!=null)
            currentState.draw();
    }

    /**
     * Assumes the constructor was given a GameScreen; any other Screen throws ClassCastException
     * here.
     */
    public GameScreen getScreen(){
        return (GameScreen) screen;
    }

    public kitti getGame(){
        return getScreen().getGame();
    }

    /**
     * Finds the player whose id equals this device's participant id and returns its host flag, or
     * false if none matches; gameData must already be set.
     */
    public boolean isHost(){
        for(IPlayer p : this.gameData.Players){
            if(p.getId().equals(getGame().requestHandler.getMyParticipantId())){
                if(p.isHost())
                    return true;
            }
        }
        return false;
    }
}

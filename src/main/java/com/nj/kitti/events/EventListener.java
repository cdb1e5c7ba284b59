/*
 * Reacts to game events posted on an Otto bus and drives the shared KittiGameStateManager: its
 * gameData players and State, its UI manager and, in multiplayer, its request handler. A
 * single-player game runs SelectPlayersDoneEvent, then PlayerAddedEvent, which deals and starts
 * the deal animation; DealAnimationFinishedEvent moves to Arrange, and done events move to Done
 * once every player is done. A multiplayer game instead exchanges ReadyToStartEvent; the host
 * deals once all are ready and sends a SetCardEvent whose card indexes other peers turn back into
 * cards.
 */
package com.nj.kitti.events;

import com.badlogic.gdx.Gdx;
import com.nj.kitti.GameState.GameState;
import com.nj.kitti.GameState.KittiGameStateManager;
import com.nj.kitti.KittiGameData;
import com.nj.kitti.Players.IPlayer;
import com.nj.kitti.Players.LocalPlayer;
import com.nj.kitti.cards.Cards;
import com.nj.kitti.cards.Deck;
import com.nj.kitti.cards.Hand;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public class EventListener {
    KittiGameStateManager kittiGameStateManager;

    public EventListener(Bus bus, KittiGameStateManager kittiGameStateManager) {
        bus.register(this);
        this.kittiGameStateManager = kittiGameStateManager;
    }

    @Subscribe
    public void onEvent(PlayerAddedEvent playerAddEvent) {
        Gdx.app.log("KITTI", "Player event add fired" + playerAddEvent);
        kittiGameStateManager.gameData.Players.addAll(playerAddEvent.players);
        // false keeps the deal local, so no SetCardEvent is sent.
        distributeCardsToPlayer(false);
    }

    @Subscribe
    public void onEvent(InitializeMultiPlayerGame initializeMultiPlayerGame) {
        Gdx.app.log("KITTI", "initializing multi player event");
        kittiGameStateManager.gameData.Players.addAll(initializeMultiPlayerGame.playerArrayList);
        kittiGameStateManager.uiManager.setupScreen(kittiGameStateManager.gameData);
        // Posted to the local bus so this peer marks itself ready, and sent to the others so they
        // mark it too.
        ReadyToStartEvent readyEvent = new ReadyToStartEvent(kittiGameStateManager.getGame().requestHandler.getMyParticipantId());
        kittiGameStateManager.eventBus.post(readyEvent);
        kittiGameStateManager.getGame().requestHandler.sendMessage(readyEvent);
    }


    @Subscribe
    public void onEvent(GameCanceledEvent gameCanceledEvent) {
        Gdx.app.log("KITTI", "Cancel game");
    }

    @Subscribe
    public void onEvent(ChatEvent chatEvent) {
        kittiGameStateManager.uiManager.chatMessageReceived(chatEvent.displayName, chatEvent.text);
    }

    @Subscribe
    public void onEvent(PlayerLeftEvent playerLeftEvent) {
        String pid = playerLeftEvent.pid;
        kittiGameStateManager.gameData.removePlayer(pid);
        kittiGameStateManager.uiManager.removePlayer(pid);
        if (kittiGameStateManager.gameData.Players.size() == 1) {
            kittiGameStateManager.uiManager.cancelCurrentGame();
        }
    }

    @Subscribe
    public void onEvent(ReadyToStartEvent readyToStartEvent) {
        Gdx.app.log("KITTI", "Ready to start Event");

        // Called for every ready event, this peer's own included.
        kittiGameStateManager.getGame().requestHandler.readyMessageReceived();

        for (IPlayer p : kittiGameStateManager.gameData.Players) {
            if (p.getId().equals(readyToStartEvent.pid)) {
                p.setReadyToPlay(true);
            }
        }
        //when everyone is ready, the host deals the cards.
        if (kittiGameStateManager.isHost()
                && kittiGameStateManager.gameData.areAllReady()) {
            distributeCardsToPlayer(true);
        }
    }

    @Subscribe
    public void onEvent(SetCardEvent setCardEvent) {
        // Rebuilds the deal carried by a SetCardEvent: each player's ready flag is cleared and
        // their pile replaced by cards rebuilt from the indexes stored for their id. A player id
        // missing from the map yields null, and the loop over it throws NullPointerException.
        KittiGameData gameData = kittiGameStateManager.gameData;
        //set cards to player based on what the message has
        HashMap<String, int[]> playerCardMap = setCardEvent.playerCards;
        for (IPlayer p : gameData.Players) {
            p.setReadyToPlay(false);
            int[] cardindex = playerCardMap.get(p.getId());
            ArrayList<Cards> cardsArrayList = new ArrayList<Cards>();
            for (int i : cardindex) {
                cardsArrayList.add(new Cards(i));
            }
            p.getCardPile().setCardPile(cardsArrayList);
        }
        kittiGameStateManager.uiManager.doDealAnimation();
    }

    @Subscribe
    public void onEvent(DealAnimationFinishedEvent dealAnimationFinishedEvent) {
        Gdx.app.log("KITTI", "deal animation finished");
        kittiGameStateManager.uiManager.drawPlayerHandsCard(kittiGameStateManager.gameData);
        kittiGameStateManager.gameData.State = GameState.Arrange;
        kittiGameStateManager.setGameState(kittiGameStateManager.gameData);
    }

    @Subscribe
    public void onEvent(ArrangeHandDoneEvent arrangeHandDone) {
        Gdx.app.log("KITTI", "arrange hand done");

        IPlayer player = arrangeHandDone.player;
        // indexOf returns -1 if the player isn't in Players, and get(-1) then throws
        // IndexOutOfBoundsException.
        int index = kittiGameStateManager.gameData.Players.indexOf(player);


        kittiGameStateManager.gameData.Players.get(index).setDone(true);
        kittiGameStateManager.uiManager.doHandArrangementDoneAnimation(player);
        SetDoneEvent setDoneEvent = new SetDoneEvent(player);
        // Tells the other peers this player is done; they handle it in the SetDoneEvent method
        // below.
        kittiGameStateManager.getGame().requestHandler.sendMessage(setDoneEvent);
        // The last player to finish moves the game to Done, whether their done flag was set here
        // or by a peer's SetDoneEvent.
        if (kittiGameStateManager.gameData.isAllDone()) {
            kittiGameStateManager.gameData.State = GameState.Done;
            kittiGameStateManager.setGameState(kittiGameStateManager.gameData);
        }
    }

    @Subscribe
    public void onEvent(BeginRoundPlayEvent beginRoundPlayEvent) {
        int handIndex = beginRoundPlayEvent.getHand();
        kittiGameStateManager.uiManager.animateHandPlay(handIndex, handIndex);

    }

    @Subscribe
    public void onEvent(ShowWinnerEvent showWinner) {
        kittiGameStateManager.uiManager.showWinner(showWinner.index);
    }

    @Subscribe
    public void onEvent(SetDoneEvent setDoneEvent) {
        Gdx.app.log("KITTI", "set hand done");

        String pid = setDoneEvent.pid;
        // Only the player whose id matches the event gets its done flag, pack and hands set.
        for (IPlayer p : kittiGameStateManager.gameData.Players) {
            if (p.getId().equals(pid)) {
                p.setDone(true);
                p.setPack(setDoneEvent.pack);
                kittiGameStateManager.uiManager.doHandArrangementDoneAnimation(p);
                ArrayList<Hand> hands = new ArrayList<Hand>();
                // Rebuilds exactly three hands, from handMaps.get(0) to get(2), each from card
                // indexes via Cards(int).
                for (int i = 0; i < 3; i++) {
                    int[] cardIndexs = setDoneEvent.handMaps.get(i);
                    ArrayList<Cards> handCardList = new ArrayList<Cards>();
                    for (int cardindex : cardIndexs) {
                        handCardList.add(new Cards(cardindex));
                    }
                    hands.add(i, new Hand(handCardList));
                }
                p.setHands(hands); //set player hand
            }
        }
        if (kittiGameStateManager.gameData.isAllDone()) {
            kittiGameStateManager.gameData.State = GameState.Done;
            kittiGameStateManager.setGameState(kittiGameStateManager.gameData);
        }
    }

    @Subscribe
    public void onEvent(SelectPlayersDoneEvent selectPlayersDoneEvent) {
        // Builds numberOfPlayers + 1 local players: position 0 is the human host named You, and
        // the rest are AI.
        ArrayList<IPlayer> localPlayerList = new ArrayList<IPlayer>(selectPlayersDoneEvent.numberOfPlayers);
        Deck deck = new Deck();
        deck.Shuffle();
        for (int i = 0; i <= selectPlayersDoneEvent.numberOfPlayers; i++) {
            localPlayerList.add(i, new LocalPlayer());
            // The first nine cards are copied before that range is cleared, because subList is a
            // view of the deck; clearing removes them from the deck so the next player gets
            // different cards. The deck must still hold nine cards, or subList throws.
            localPlayerList.get(i).getCardPile().setCardPile(new ArrayList<Cards>(deck.getCards().subList(0, 9)));
            deck.getCards().subList(0, 9).clear();
            localPlayerList.get(i).setName("Player " + i);
            localPlayerList.get(i).setId("P" + i);
            localPlayerList.get(i).setPosition(i);
            if (i == 0) {
                localPlayerList.get(i).setAI(false);
                localPlayerList.get(i).setIsLocal(true);
                localPlayerList.get(i).setHost(true);
                localPlayerList.get(i).setName("You");
            } else {
                localPlayerList.get(i).setAI(true);
            }
        }
        // The PlayerAddedEvent handler adds these players and deals them again from a new deck,
        // replacing the piles set here.
        kittiGameStateManager.eventBus.post(new PlayerAddedEvent(localPlayerList));
    }

    @Subscribe
    public void onEvent(ReplayEvent replayEvent) {
        // Keeps the round across the reset; a continued game goes on to the next round.
        int round = 0;
        // The round is read and advanced before reset() so the next-round value is at hand
        // whatever reset does to gameData.
        if (replayEvent.isKitti) {
            KittiGameData gameData = kittiGameStateManager.gameData;
            round = gameData.round + 1;
            gameData.round = round;
        }

        kittiGameStateManager.gameData.reset();
        if (replayEvent.isKitti) {
            kittiGameStateManager.gameData.round = round;
        }
        kittiGameStateManager.uiManager.resetUI();
        // Applies to both cases, so a non-Kitti replay starts at round 0.
        kittiGameStateManager.gameData.round = round;
        // Single-player deals straight away; multiplayer restarts the ready handshake, and the
        // host deals once all players are ready.
        if (!kittiGameStateManager.getGame().isMultiplayerGame()) {
            distributeCardsToPlayer(false);
        } else {
            ReadyToStartEvent event = new ReadyToStartEvent(kittiGameStateManager.getGame().requestHandler.getMyParticipantId());
            kittiGameStateManager.uiManager.setupScreen(kittiGameStateManager.gameData);
            kittiGameStateManager.eventBus.post(event);
            kittiGameStateManager.getGame().requestHandler.sendMessage(event);
        }
    }

    /**
     * Deals nine cards to each player from a fresh shuffled deck, in Players order, then sets up
     * the screen and starts the deal animation.
     */
    private void distributeCardsToPlayer(boolean multiplayer) {
        Iterator<IPlayer> playerIterator = kittiGameStateManager.gameData.Players.iterator();
        // Clears every ready flag so the next ready handshake starts with nobody ready.
        while (playerIterator.hasNext()) {
            IPlayer p = playerIterator.next();
            p.setReadyToPlay(false);
        }
        //distribute cards to players.
        SetCardEvent setCardEvent = new SetCardEvent();
        Deck deck = new Deck();
        deck.Shuffle();
        playerIterator = kittiGameStateManager.gameData.Players.iterator();
        while (playerIterator.hasNext()) {
            IPlayer p = playerIterator.next();
            // The copy is taken before the range is cleared; the same list goes into both the
            // player's pile and the SetCardEvent.
            ArrayList<Cards> cardSet = new ArrayList<Cards>(deck.getCards().subList(0, 9));
            p.getCardPile().setCardPile(cardSet);
            deck.getCards().subList(0, 9).clear();
            setCardEvent.addPlayerCard(p.getId(), cardSet);
        }
        // Only multiplayer sends the deal out; the local piles are already set either way.
        if (multiplayer) {
            kittiGameStateManager.getGame().requestHandler.sendMessage(setCardEvent);
        }
        kittiGameStateManager.uiManager.setupScreen(kittiGameStateManager.gameData);
        kittiGameStateManager.uiManager.doDealAnimation();

    }
}

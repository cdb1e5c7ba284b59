package com.nj.kitti.desktop;

import com.badlogic.gdx.Gdx;
import com.nj.kitti.IActivityRequestHandler;
import com.nj.kitti.Players.IPlayer;
import com.nj.kitti.Players.LocalPlayer;
import com.nj.kitti.events.IEvent;
import com.nj.kitti.events.InitializeMultiPlayerGame;
import com.nj.kitti.events.PlayerLeftEvent;
import com.nj.kitti.kitti;
import com.nj.kitti.screens.GameScreen;
import com.nj.kitti.screens.MainMenuScreen;
import com.squareup.otto.Bus;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import rooms.Room;

/**
 * The desktop's request handler. The desktop has no toasts, so showToast logs the text. showAds is
 * the stand-in for the ad service: it logs and shows nothing. Multiplayer rooms are the loopback
 * stand-in in stubs/.
 */
public class DesktopRequestHandler implements IActivityRequestHandler, Room.Listener {

    kitti game;
    private Room room;
    private List<String> participantIds;
    private String myParticipantId;

    /**
     * Can be called with no room open. Clearing the ids makes initializePlayers and post do
     * nothing until the next room is full.
     */
    @Override
    public void leaveCurrentRoom() {
        if (room != null) {
            room.leave();
        }
        room = null;
        participantIds = null;
        myParticipantId = null;
    }

    @Override
    public void showInviteActivity() {
        // Any earlier room is left first, so one handler never holds two rooms.
        leaveCurrentRoom();
        try {
            // The room size comes from the system property kitti.room.players, and is 2 when that
            // is unset or not a number.
            room = Room.open(Integer.getInteger("kitti.room.players", 2), this);
        } catch (IOException e) {
            // On failure room stays null, since leaveCurrentRoom cleared it.
            showToast("Could not open a room: " + e.getMessage());
        }
    }

    @Override
    public void showInvitationActivity() {
        leaveCurrentRoom();
        // The check comes after leaving, so with no invitation the handler ends with no room at
        // all.
        if (!hasInvitation()) {
            showToast("No game invitation.");
            return;
        }
        try {
            room = Room.join(this);
        } catch (IOException e) {
            showToast("Could not join the room: " + e.getMessage());
        }
    }

    /**
     * Builds the room's players, seats counted from this player, the first to join hosting. Until
     * the room is full there is nobody to build: onRoomFull comes back here.
     */
    @Override
    public void initializePlayers() {
        if (participantIds == null) {
            return;
        }
        ArrayList<IPlayer> players = new ArrayList<IPlayer>();
        // Seats count from this player. With 3 ids and me at index 1, ids 0, 1 and 2 get positions
        // 2, 0 and 1, so the local player always sits at 0. Adding the size keeps the left side of
        // % non-negative.
        int me = participantIds.indexOf(myParticipantId);
        for (int i = 0; i < participantIds.size(); i++) {
            LocalPlayer player = new LocalPlayer();
            player.setId(participantIds.get(i));
            player.setName("Player " + (i + 1));
            player.setPosition((i - me + participantIds.size()) % participantIds.size());
            player.setIsLocal(i == me);
            // Every side reads the same list, so all games agree that index 0 hosts.
            player.setHost(i == 0);
            players.add(player);
        }
        multiplayerBus().post(new InitializeMultiPlayerGame(players));
    }

    @Override
    public void showToast(String message) {
        Gdx.app.log("KITTI", message);
    }

    @Override
    public boolean hasInvitation() {
        return Room.hasWaitingRoom();
    }

    @Override
    public void sendMessage(IEvent event) {
        // Outside a multiplayer game, or with no room, the event is dropped.
        if (room != null && game.isMultiplayerGame()) {
            try {
                // Every event sent must be Serializable, or this cast throws ClassCastException.
                room.send((Serializable) event);
            } catch (IOException e) {
                showToast("Could not send: " + e.getMessage());
            }
        }
    }

    @Override
    public String getMyParticipantId() {
        return myParticipantId;
    }

    @Override
    public void startQuickGame() {
        leaveCurrentRoom();
        try {
            room = Room.quickGame(this);
        } catch (IOException e) {
            showToast("Could not start a quick game: " + e.getMessage());
        }
    }

    @Override
    public boolean onGameReady() {
        game.setScreen(new MainMenuScreen(game));
        return true;
    }

    @Override
    public void showAds(boolean betweenRounds) {
        Gdx.app.log("KITTI", "ads " + (betweenRounds ? "on" : "off") + " (the desktop shows none)");
    }

    @Override
    public void sendUnreliableMessage(IEvent event) {
        // There is no separate unreliable channel: these events go the same way as sendMessage.
        sendMessage(event);
    }

    @Override
    public void readyMessageReceived() {
        Gdx.app.log("KITTI", "ready message received");
    }

    /**
     * A game screen already waiting in Initialize goes on; otherwise the multiplayer game starts.
     */
    @Override
    public void onRoomFull(final List<String> ids, final String myId) {
        // The ids are stored and used on the render thread, where the screen and the bus are also
        // used.
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                participantIds = ids;
                myParticipantId = myId;
                if (multiplayerBus() != null) {
                    initializePlayers();
                } else {
                    game.switchToMultiPlayerGameScreen();
                }
            }
        });
    }

    @Override
    public void onMessage(Object message) {
        post(message);
    }

    @Override
    public void onLeft(String participantId) {
        post(new PlayerLeftEvent(participantId));
    }

    /**
     * Posts on the multiplayer game's event bus, on the render thread. Until the room is full there
     * are no players: one who leaves before then is only gone from the room.
     */
    private void post(final Object event) {
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                // Events that come before the room is full, after leaving, or with no multiplayer
                // game screen are dropped.
                if (participantIds != null && multiplayerBus() != null) {
                    multiplayerBus().post(event);
                }
            }
        });
    }

    /**
     * The event bus of the multiplayer game on screen, or null when none is.
     */
    private Bus multiplayerBus() {
        // Both checks are needed: a single-player GameScreen also has a bus, and room events must
        // not reach it.
        if (game.isMultiplayerGame() && game.getScreen() instanceof GameScreen) {
            return ((GameScreen) game.getScreen()).kittiGameStateManager.eventBus;
        }
        return null;
    }
}

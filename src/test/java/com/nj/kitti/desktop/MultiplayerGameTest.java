/*
 * End-to-end tests that run two or three desktop games through Headless and meet them in rooms
 * made by their request handlers, by quick game or by invitation. They check that both sides see
 * the same players, dealt cards and hand results, that a chat line crosses over, and that players
 * leave cleanly. Each test sets a fresh free port before its games start. Teardown leaves every
 * room on the render thread before unregistering the game.
 */
package com.nj.kitti.desktop;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.nj.kitti.GameState.GameState;
import com.nj.kitti.KittiGameData;
import com.nj.kitti.Players.IPlayer;
import com.nj.kitti.actors.ChatDialog;
import com.nj.kitti.cards.Cards;
import com.nj.kitti.kitti;
import com.nj.kitti.screens.GameScreen;
import com.nj.kitti.screens.MainMenuScreen;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;

import static com.nj.kitti.desktop.Headless.actor;
import static com.nj.kitti.desktop.Headless.button;
import static com.nj.kitti.desktop.Headless.click;
import static com.nj.kitti.desktop.Headless.manager;
import static com.nj.kitti.desktop.Headless.onRenderThread;
import static com.nj.kitti.desktop.Headless.pressEscape;
import static com.nj.kitti.desktop.Headless.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Two desktop games in one program meet in a room of the loopback stand-in and play each other.
 */
public class MultiplayerGameTest {
    private kitti host;
    private kitti guest;
    /**
     * Set only by the test that starts a third game.
     */
    private kitti third;

    @Before
    public void startTwoGamesOnAFreePort() throws Exception {
        // The OS picks a free port, and the socket is closed again before the games use it through
        // the kitti.room.port property.
        try (ServerSocket free = new ServerSocket(0)) {
            System.setProperty("kitti.room.port", String.valueOf(free.getLocalPort()));
        }
        host = Headless.start();
        guest = Headless.start();
    }

    @After
    public void stop() throws Exception {
        // Skipping nulls lets one teardown serve every test, whether or not it started a third
        // game.
        for (kitti game : new kitti[]{host, guest, third}) {
            if (game == null) continue;
            onRenderThread(() -> {
                // Runs on the render thread, where the handler's room callbacks also set its
                // fields.
                game.requestHandler.leaveCurrentRoom();
                return null;
            });
            Headless.stop(game);
        }
    }

    /**
     * The host always chooses first. The wait holds until both games show a GameScreen with two
     * players.
     */
    private void meet(String hostChoice, String guestChoice) throws Exception {
        click(button(host, "Multiplayer"));
        click(button(host, hostChoice));
        click(button(guest, "Multiplayer"));
        click(button(guest, guestChoice));
        for (kitti game : new kitti[]{host, guest}) {
            waitFor(() -> game.getScreen() instanceof GameScreen && data(game).Players.size() == 2);
        }
    }

    private static KittiGameData data(kitti game) {
        return manager(game).gameData;
    }

    private void bothDealt() throws Exception {
        for (kitti game : new kitti[]{host, guest}) {
            waitFor(() -> data(game).State == GameState.Arrange);
        }
        // For every player on the host, the guest's player with the same id must hold the same 9
        // card indexes in the same order, since List equality is ordered.
        for (IPlayer hostSide : data(host).Players) {
            IPlayer guestSide = KittiGameData.getPlayerWithId(data(guest).Players, hostSide.getId());
            assertEquals(9, hostSide.getCardPile().Count());
            assertEquals(indexes(hostSide), indexes(guestSide));
        }
    }

    private static List<Integer> indexes(IPlayer player) {
        List<Integer> indexes = new ArrayList<>();
        for (Cards c : player.getCardPile().getCards()) indexes.add(c.CardIndex);
        return indexes;
    }

    @Test
    public void aQuickGameDealsTheSameCardsPlaysToTheSameResultAndReplays() throws Exception {
        meet("Quick game", "Quick game");
        assertTrue(data(host).getLocalPlayer().isHost());
        assertFalse(data(guest).getLocalPlayer().isHost());
        for (kitti game : new kitti[]{host, guest}) {
            // Positions count from the local player, so each side sees itself at 0 and the other
            // at 1.
            for (IPlayer p : data(game).Players) assertEquals(p.isLocal() ? 0 : 1, p.getPosition());
        }
        bothDealt();

        // The host presses Ready then Ok, and the guest Ready then Pack. The assertions below
        // expect the packed guest to win no hand.
        click(button(host, "Ready"));
        click(button(host, "Ok"));
        click(button(guest, "Ready"));
        click(button(guest, "Pack"));
        for (int hand = 0; hand < 3; hand++) {
            final int played = hand;
            // Before each hand, waits until exactly the earlier hands have winners and the host's
            // current hand group is on the stage. Then that group is played with a fling of y
            // velocity 1000.
            waitFor(() -> data(host).handWinnerMap.size() == played
                    && ((GameScreen) host.getScreen()).getStage().getRoot().findActor("CurrentHandGroupActor") != null);
            onRenderThread(() -> {
                Actor cards = ((GameScreen) host.getScreen()).getStage().getRoot().findActor("CurrentHandGroupActor");
                // Every listener is cast to ActorGestureListener, so the group must carry no other
                // kind.
                for (EventListener listener : cards.getListeners()) {
                    ((ActorGestureListener) listener).fling(null, 0, 1000, 0);
                }
                return null;
            });
        }
        for (kitti game : new kitti[]{host, guest}) {
            waitFor(() -> data(game).State == GameState.ShowWinner);
        }
        // Map equality compares every hand's winner id between the two sides.
        assertEquals("the same result on both sides", data(host).handWinnerMap, data(guest).handWinnerMap);
        assertEquals(3, data(host).handWinnerMap.size());
        assertFalse("the packed guest wins no hand", data(host).handWinnerMap.containsValue(data(guest).getLocalPlayer().getId()));

        for (kitti game : new kitti[]{host, guest}) {
            // Both sides click the stage root and then Replay, and the next deal must again match
            // card for card.
            click(onRenderThread(() -> ((GameScreen) game.getScreen()).getStage().getRoot()));
            click(button(game, "Replay"));
        }
        bothDealt();
    }

    @Test
    public void inviteAndInvitationMeetAndAChatLineReachesTheOtherSide() throws Exception {
        meet("Invite friends", "Game invitation");
        // The text field is looked up after this first send click, so that click must put one on
        // the stage. The second click sends the text.
        click(button(host, "send"));
        onRenderThread(() -> {
            actor(host, TextField.class, field -> true).setText("hello");
            return null;
        });
        click(button(host, "send"));
        waitFor(() -> actor(guest, Label.class, label -> label.getText().toString().equals("hello")) != null);
        ChatDialog chat = actor(guest, ChatDialog.class, dialog -> true);
        // Counts the rows of the guest's chat table, not just the label found above.
        assertEquals("one name and one line", 2, chat.chatMessagesTable.getChildren().size);
    }

    @Test
    public void aPlayerWhoLeavesLeavesTheLastOneAloneWithTheGameCanceled() throws Exception {
        meet("Quick game", "Quick game");
        bothDealt();
        // Escape then Yes runs in single render-thread calls, so the host is back on the menu
        // right after the click.
        pressEscape(host);
        click(button(host, "Yes"));
        assertTrue(host.getScreen() instanceof MainMenuScreen);

        // The guest must drop the host, keep one player and show an OK button. The next line
        // expects it to have become host.
        waitFor(() -> data(guest).Players.size() == 1 && button(guest, "OK") != null);
        assertTrue(data(guest).getLocalPlayer().isHost());
        click(button(guest, "OK"));
        assertTrue(guest.getScreen() instanceof MainMenuScreen);
    }

    @Test
    public void aGuestWhoLeavesARoomStillFillingIsGoneAndTheNextOneTakesItsSeat() throws Exception {
        // Three seats for the host's room only. The property is cleared once the room is open, so
        // later rooms use the default of two.
        System.setProperty("kitti.room.players", "3");
        click(button(host, "Multiplayer"));
        click(button(host, "Invite friends"));
        System.clearProperty("kitti.room.players");
        click(button(guest, "Multiplayer"));
        click(button(guest, "Game invitation"));
        // taking it again leaves the room first
        click(button(guest, "Game invitation"));
        // The third game starts after the guest has left and rejoined.
        third = Headless.start();
        // The room is not yet full, so no players have been built on the host.
        assertTrue("the host still waits", data(host).Players.isEmpty());
        click(button(third, "Multiplayer"));
        click(button(third, "Game invitation"));
        // All three must reach Arrange with three players each, so the seat the guest gave up went
        // to the third game.
        for (kitti game : new kitti[]{host, guest, third}) {
            waitFor(() -> game.getScreen() instanceof GameScreen && data(game).Players.size() == 3
                    && data(game).State == GameState.Arrange);
        }
    }
}

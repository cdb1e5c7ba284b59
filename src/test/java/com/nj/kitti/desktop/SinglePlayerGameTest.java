/*
 * Plays a game against computer opponents in a headless instance, driving it only by clicking
 * buttons, pressing Escape and posting one event, then checking the game data's state after each
 * step. Each test starts a fresh instance at the main menu and stops it afterwards. The helper
 * that starts a game waits until the deal reaches the arranging stage before returning its data,
 * and the helper that packs a deal ends past the result so the result's buttons can be clicked.
 */
package com.nj.kitti.desktop;

import com.nj.kitti.GameState.GameState;
import com.nj.kitti.KittiGameData;
import com.nj.kitti.Players.IPlayer;
import com.nj.kitti.cards.Cards;
import com.nj.kitti.cards.Hand;
import com.nj.kitti.events.ReplayEvent;
import com.nj.kitti.kitti;
import com.nj.kitti.screens.GameScreen;
import com.nj.kitti.screens.MainMenuScreen;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.util.HashSet;
import java.util.Set;

import static com.nj.kitti.desktop.Headless.button;
import static com.nj.kitti.desktop.Headless.click;
import static com.nj.kitti.desktop.Headless.manager;
import static com.nj.kitti.desktop.Headless.onRenderThread;
import static com.nj.kitti.desktop.Headless.pressEscape;
import static com.nj.kitti.desktop.Headless.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * A game against the computer, played through the menus and dialogs the way a player clicks them.
 */
public class SinglePlayerGameTest {
    private kitti game;

    @Before
    public void startAtTheMainMenu() throws Exception {
        game = Headless.start();
    }

    @After
    public void stop() {
        Headless.stop(game);
    }

    private KittiGameData newGameAgainst(String opponents) throws Exception {
        click(button(game, "New Game"));
        // The game screen appears before its data reaches player selection, so the test waits for
        // both before the opponent button can be clicked.
        waitFor(() -> game.getScreen() instanceof GameScreen && manager(game).gameData.State == GameState.SelectPlayers);
        click(button(game, opponents));
        click(button(game, "Play"));
        // Read once after Play, so the waits below and the callers watch this same data object.
        KittiGameData data = manager(game).gameData;
        waitFor(() -> data.State == GameState.Arrange);
        return data;
    }

    private void playPackedDealToTheResult(KittiGameData data) throws Exception {
        click(button(game, "Ready"));
        click(button(game, "Pack"));
        waitFor(() -> data.State == GameState.ShowWinner);
        assertTrue(data.getLocalPlayer().isPacked());
        assertEquals(3, data.handWinnerMap.size());
        // Only when at least one opponent stayed in does a hand get played against the packed
        // player, so only then can it be checked that the packed player won none.
        boolean opponentPlayed = false;
        for (IPlayer p : data.Players) opponentPlayed |= !p.isPacked();
        if (opponentPlayed) {
            assertFalse("a packed player wins no hand", data.handWinnerMap.containsValue(data.getLocalPlayer().getId()));
        }
        // Clicking the screen's root, fetched on the render thread, moves past the result so its
        // buttons can be clicked.
        click(onRenderThread(() -> ((GameScreen) game.getScreen()).getStage().getRoot()));
    }

    @Test
    public void dealsNineCardsEachAndEveryoneArrangesThreeRankedHands() throws Exception {
        // Two opponents plus the local player make three players.
        KittiGameData data = newGameAgainst("2");
        assertEquals(3, data.Players.size());
        assertEquals(9, data.getLocalPlayer().getCardPile().Count());

        // Escape opens a dialog; Cancel must leave the deal in the arranging stage untouched.
        pressEscape(game);
        click(button(game, "Cancel"));
        assertEquals(GameState.Arrange, data.State);

        click(button(game, "Ready"));
        assertEquals(GameState.FinalizeHand, data.State);
        click(button(game, "Ok"));
        waitFor(data::isAllDone);
        assertEquals(GameState.Done, data.State);
        Set<Integer> arranged = new HashSet<>();
        for (IPlayer p : data.Players) {
            assertEquals(3, p.getHandList().size());
            // Starting at the largest int lets the first hand pass whatever its value.
            int previous = Integer.MAX_VALUE;
            for (Hand h : p.getHandList()) {
                assertEquals(3, h.Count());
                assertNotNull(h.handRank);
                assertTrue("hands are sorted best first", h.handValue <= previous);
                previous = h.handValue;
                for (Cards c : h.getCards()) arranged.add(c.CardIndex);
            }
        }
        // Three players with three hands of three cards give 27 indexes; a set of that size means
        // no card was dealt twice.
        assertEquals("nine different cards each", 27, arranged.size());
    }

    @Test
    public void aPackedDealPlaysThroughToTheResultThenReplayDealsAgainAndEndReturnsToTheMenu() throws Exception {
        KittiGameData data = newGameAgainst("1");
        playPackedDealToTheResult(data);

        click(button(game, "Replay"));
        waitFor(() -> data.State == GameState.Arrange);
        assertTrue(data.handWinnerMap.isEmpty());
        assertEquals(9, data.getLocalPlayer().getCardPile().Count());
        assertFalse(data.getLocalPlayer().isPacked());

        int round = data.round;
        onRenderThread(() -> {
            // Posting the event on the render thread stands in for choosing to continue; the round
            // counter changes before the call returns, so the next assertion needs no wait.
            manager(game).eventBus.post(new ReplayEvent(true));
            return null;
        });
        assertEquals("a continued game goes on to the next round", round + 1, data.round);
        // The new deal's Ready button must exist before the packed deal can be played again.
        waitFor(() -> button(game, "Ready") != null);

        playPackedDealToTheResult(data);
        click(button(game, "End"));
        assertTrue(game.getScreen() instanceof MainMenuScreen);
    }

    @Test
    public void escapeThenYesLeavesTheGameForTheMainMenu() throws Exception {
        click(button(game, "New Game"));
        waitFor(() -> game.getScreen() instanceof GameScreen);
        GameScreen screen = (GameScreen) game.getScreen();
        pressEscape(game);
        click(button(game, "Yes"));
        assertTrue(game.getScreen() instanceof MainMenuScreen);
        // The game screen left behind must not be the one now shown.
        assertNotEquals(screen, game.getScreen());
    }
}

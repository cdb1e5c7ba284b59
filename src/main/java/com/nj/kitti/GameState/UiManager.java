/*
 * Drives the scene2d stage for one game of cards: it seats player actors, animates the deal and
 * the pot, lets the local player arrange and confirm a hand, plays the three hands in turn, shows
 * hand winners and ends the game with a winner, loser or kitti dialog. Progress is handed back
 * through kittiGameStateManager, by posting events on its eventBus and by changing gameData.State.
 * playerActorMap, handActor and potCoins are shared between these steps. setupScreen must run
 * before any method that looks up player actors, and drawPlayerHandsCard must run before handActor
 * is used.
 */
package com.nj.kitti.GameState;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;
import com.badlogic.gdx.scenes.scene2d.actions.ParallelAction;
import com.badlogic.gdx.scenes.scene2d.actions.RotateByAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Timer;
import com.nj.kitti.Assets;
import com.nj.kitti.Constants;
import com.nj.kitti.KittiGameData;
import com.nj.kitti.Players.IPlayer;
import com.nj.kitti.Players.PlayerComparator;
import com.nj.kitti.actors.CardActor;
import com.nj.kitti.actors.CardBackActor;
import com.nj.kitti.actors.ChatDialog;
import com.nj.kitti.actors.DialogResult;
import com.nj.kitti.actors.FinalCardSetActor;
import com.nj.kitti.actors.GameFinished;
import com.nj.kitti.actors.GameFinishedCancelDialog;
import com.nj.kitti.actors.GameFinishedLooserDialog;
import com.nj.kitti.actors.GameFinishedWinnerDialog;
import com.nj.kitti.actors.HandActorDragAndDrop;
import com.nj.kitti.actors.PlayerActor;
import com.nj.kitti.actors.SelectPlayersDialog;
import com.nj.kitti.cards.Cards;
import com.nj.kitti.cards.Hand;
import com.nj.kitti.events.ArrangeHandDoneEvent;
import com.nj.kitti.events.BeginRoundPlayEvent;
import com.nj.kitti.events.DealAnimationFinishedEvent;
import com.nj.kitti.events.ShowWinnerEvent;
import com.nj.kitti.screens.GameScreen;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

public class UiManager {
    /**
     * Owner of the game data, the event bus and the game; the constructor reads the screen and
     * stage from it.
     */
    KittiGameStateManager kittiGameStateManager;
    GameScreen gameScreen;
    Stage stage;
    /**
     * Player id to seat actor. It is refilled by setupScreen and shrunk by removePlayer, and most
     * methods expect every player id they look up to be present.
     */
    HashMap<String, PlayerActor> playerActorMap = new HashMap<>(5);
    ChatDialog chatDialog;
    /**
     * chatOn and chatOff sit at the same spot, and only one is meant to be visible.
     * chatMessageReceived switches to chatOn, and closing the chat dialog switches back to
     * chatOff.
     */
    Image chatOn = new Image(Assets.instance.textures.chatOn);
    Image chatOff = new Image(Assets.instance.textures.chatOff);
    Image overlay = new Image(Assets.instance.textures.overlay);
    /**
     * Holds one coin per player from the deal's pot animation; at game end these coins fly to the
     * winner.
     */
    Group potCoins = new Group();
    Group finalHandGroup = new Group();
    /**
     * Null until drawPlayerHandsCard runs; the pack, arrange and final-hand dialog code all
     * dereference it.
     */
    HandActorDragAndDrop handActor;

    /**
     * Removed from the stage at the start of each deal if it has been set.
     */
    TextButton readyToPlay;
    TextButton doneArrangingHandTextButton;


    public UiManager(final KittiGameStateManager kittiGameStateManager) {
        this.kittiGameStateManager = kittiGameStateManager;
        this.gameScreen = kittiGameStateManager.getScreen();
        this.stage = gameScreen.getStage();
        overlay.setSize(stage.getWidth(), stage.getHeight());
        overlay.addAction(Actions.alpha(0.8f));
        // The override runs when the dialog closes. It resets the icons to the no-unread state and
        // hides the dialog rather than discarding it, so later messages still collect in it.
        chatDialog = new ChatDialog("Chat", kittiGameStateManager) {
            @Override
            protected void result(Object res) {
                chatOff.setVisible(true);
                chatOn.setVisible(false);
                chatDialog.cancel();
                chatDialog.setVisible(false);
            }
        };
        doneArrangingHandTextButton = new TextButton("Ready", Assets.instance.skins.skin);
        // Subtracting half the width centres the button horizontally on x = 240.
        doneArrangingHandTextButton.setPosition(240 - doneArrangingHandTextButton.getWidth() / 2, 300);
        doneArrangingHandTextButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                KittiGameData gameData = kittiGameStateManager.gameData;
                // The click only acts in Arrange, and it moves the state to FinalizeHand straight
                // away. Further clicks while the final-hand dialog is open therefore do nothing
                // until CANCEL sets Arrange again.
                if (gameData.State == GameState.Arrange) {
                    gameData.State = GameState.FinalizeHand;
                    showFinalHandDialog(gameData);
                }
            }
        });
    }

    /**
     * Rebuilds the table from scratch. stage.clear() drops every actor, including the Ready button
     * and the pot, and the map is emptied so that only current players remain.
     */
    public void setupScreen(KittiGameData gameData) {
        stage.clear();
        playerActorMap.clear();
        // Positions are looked up first by player count and then by each player's seat number, so
        // Constants.PlayerPositions needs an entry for both or the position lookup yields null.
        Map<Integer, Vector2> playerPositions = Constants.PlayerPositions.get(gameData.Players.size());
        for (IPlayer p : gameData.Players) {
            PlayerActor playerActor = new PlayerActor(p, gameData);
            Vector2 position = playerPositions.get(p.getPosition());
            playerActor.setPosition(position.x, position.y);
            playerActorMap.put(p.getId(), playerActor);
            stage.addActor(playerActor);
        }
        chatOn.setPosition(5, 5);
        // The chat icons are reused across calls to setupScreen, so old listeners are cleared
        // first; otherwise each call would stack another click handler.
        chatOn.clearListeners();
        chatOn.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                Gdx.app.log("KITTI", "show chat interface");
                chatDialog.setVisible(true);
                // Adding the dialog again moves it to the end of the stage's children, so it draws
                // above the table.
                stage.addActor(chatDialog);
            }
        });


        chatOff.setPosition(5, 5);
        chatOff.clearListeners();
        chatOff.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                chatDialog.setVisible(true);
                Gdx.app.log("KITTI", "show chat interface");
            }
        });


        // The chat icons and the dialog are placed only in multiplayer games.
        if (kittiGameStateManager.getGame().isMultiplayerGame()) {
            stage.addActor(chatOn);
            stage.addActor(chatOff);
            chatDialog.setVisible(false);
            stage.addActor(chatDialog);
        }
    }


    /**
     * Deals nine face-down cards to each seat from (240, 400). Every card is added at once, and
     * longer move durations make them arrive in order. After the last card lands, the pot
     * animation starts.
     */
    public void doDealAnimation() {
        if (readyToPlay != null)
            readyToPlay.remove();

        final ArrayList<PlayerActor> playerActorArrayList = new ArrayList<>(playerActorMap.values());

        // One Action instance is shared by every card's sequence, so its counter counts landed
        // cards. With 4 players it fires the pot animation on its 36th call.
        final Action dealAnimationComplete = new Action() {
            int counter = 0;

            @Override
            public boolean act(float delta) {
                counter++;
                if (counter == playerActorArrayList.size() * 9) {
                    doMoneyPotAnimation();
                }
                return true;
            }

            private void doMoneyPotAnimation() {

                // Shared by every coin's sequence like the deal counter. It posts
                // DealAnimationFinishedEvent when the last coin lands.
                Action completePotAction = new Action() {
                    int counter = 0;

                    @Override
                    public boolean act(float delta) {
                        counter++;
                        if (counter == playerActorArrayList.size()) {
                            kittiGameStateManager.eventBus.post(new DealAnimationFinishedEvent());
                        }
                        return true;
                    }
                };

                // Same point the deal starts from, so the coins gather where the cards came from.
                Vector2 targetPotPosition = new Vector2(240, 400);
                float coinOffsetX = 0f;
                float coinOffsetY = 0f;

                for (PlayerActor pa : playerActorArrayList) {
                    Image coin = new Image(Assets.instance.textures.coin);
                    coin.setSize(50, 50);
                    coin.setPosition(pa.getX(), pa.getY());
                    potCoins.addActor(coin);

                    // Each coin aims at the pot centre minus an offset that grows by a random -10
                    // to 20 per coin on each axis. Later coins land scattered around the centre
                    // rather than stacked on it.
                    MoveToAction moveAction = Actions.moveTo(targetPotPosition.x - coinOffsetX, targetPotPosition.y - coinOffsetY, 0.5f, Interpolation.swingIn);
                    SequenceAction sequenceAction = Actions.sequence(moveAction, completePotAction);
                    coin.addAction(sequenceAction);
                    coinOffsetX += MathUtils.random(-10, 20);
                    coinOffsetY += MathUtils.random(-10, 20);
                }
                stage.addActor(potCoins);
            }

        };

        // index steps 1, 4, 7 … 25 over the nine rounds, and innerIndex adds 0.2 s per seat. Round
        // 0 takes 1.1 s for the first seat and 1.3 s for the second; round 1 takes 1.4 s for the
        // first seat. Later rounds therefore land after earlier ones.
        int index = 1;
        for (int i = 0; i < 9; i++) {
            float innerIndex = 1f;
            for (PlayerActor playerActor : playerActorArrayList) {
                float targetX = playerActor.getX();
                float targetY = playerActor.getY();
                CardBackActor cardBackActor = new CardBackActor();
                cardBackActor.setPosition(240, 400);
                MoveToAction moveAction = Actions.moveTo(targetX, targetY, 0.1f * index + innerIndex, Interpolation.circle);
                // The spin lasts only 0.1 × index seconds, so it finishes before the move does.
                RotateByAction rotateByAction = Actions.rotateBy(270, 0.1f * index);
                ParallelAction parallelAction = Actions.parallel(moveAction, rotateByAction);
                stage.addActor(cardBackActor);
                cardBackActor.addAction(
                        Actions.sequence(parallelAction, dealAnimationComplete, Actions.removeActor()));

                innerIndex += 0.2f;
            }
            index += 3;
        }
    }


    /**
     * Creates the local player's draggable hand, which the Ready button, the final-hand dialog and
     * the pack animation later act on.
     */
    public void drawPlayerHandsCard(KittiGameData gameData) {
        handActor = new HandActorDragAndDrop(kittiGameStateManager, gameData.getLocalPlayer(), stage);
        handActor.setName("playerHandActor");
        kittiGameStateManager.getGame().requestHandler.showToast("Arrange cards and press ready button.");
    }

    /**
     * Marks a player's seat as finished arranging. Only for the local player who packed does it
     * also play the pack animation on handActor.
     */
    public void doHandArrangementDoneAnimation(IPlayer player) {
        PlayerActor pa = playerActorMap.get(player.getId());
        pa.hasFinishedCardArrangement();
        if (player.isLocal() && player.isPacked()) {
            handActor.doPackAnimation();
        }
    }

    /**
     * Stamps "Hand 1", "Hand 2" or "Hand 3" from a zero-based index. The label starts fully
     * transparent, fades in over 1 s, holds for 0.6 s and then removes itself.
     */
    private void doHandPlayCardThrowAnimation(final int handIndex) {
        String s = "Hand " + (handIndex + 1);
        Skin skin = Assets.instance.skins.skin;
        Label handLabel = new Label(s, skin, "stamp");
        handLabel.setPosition(240 - handLabel.getWidth() / 2, 200);
        handLabel.getColor().a = 0f;
        handLabel.addAction(Actions.sequence(Actions.fadeIn(1f), Actions.delay(0.6f), Actions.removeActor()));
        stage.addActor(handLabel);

        showLocalPlayerHand(handIndex);
    }

    private void showLocalPlayerHand(final int handIndex) {

        for (PlayerActor playerActor : playerActorMap.values()) {

            // A packed local player has no cards to throw, so the winner step is requested at once
            // instead of waiting for a fling.
            if (playerActor.player.isLocal()) {
                if (!playerActor.player.isPacked()) {
                    showHandForLocalPlayer(handIndex, playerActor);
                } else {
                    kittiGameStateManager.eventBus.post(new ShowWinnerEvent(handIndex));
                }
            }
        }
    }

    /**
     * Fans the local player's cards for this hand: rotations 15, 0 and -15 degrees at x 185, 200
     * and 215, rising from y -200 to 0. A fling throws them and then triggers the winner step.
     */
    private void showHandForLocalPlayer(final int handIndex, PlayerActor playerActor) {
        final Group handGroup = new Group(); //current hand is a group of cards
        handGroup.setName("CurrentHandGroupActor");
        Hand hand = playerActor.player.getHandList().get(handIndex);
        float rotationStart = 15f;
        float counter = 0;
        //prepare cards with animation for this hand
        for (Cards c : hand.getCards()) {
            CardActor ca = new CardActor(c);
            ca.setPosition(180, -200); //current hand cards land here

            // scaleBy adds to the current scale rather than setting it.
            ca.scaleBy(0.4f);
            ca.setRotation(rotationStart);
            ca.addAction(Actions.sequence(Actions.fadeIn(0.2f)
                    , Actions.moveTo(185 + 15f * counter, 0, 0.5f, Interpolation.linear)));
            rotationStart -= 15f;
            counter += 1f;
            handGroup.addActor(ca);
        }
        //at 3 cards means animation complete, so show winner now.
        final Action completeAction = new Action() {
            int counter = 0;

            @Override
            public boolean act(float delta) {
                counter++;
                if (counter == 3) {
                    kittiGameStateManager.eventBus.post(new ShowWinnerEvent(handIndex));
                }
                return true;
            }
        };

        final Random r = new Random();
        //setup fling gesture on entire handGroupGroup so that we can throw the hand on fling :)
        handGroup.addListener(new ActorGestureListener() {

            @Override
            public void fling(InputEvent event, float velocityX, float velocityY, int button) {
                for (Actor cardActor : handGroup.getChildren()) {
                    // nextInt(80) - 40 gives a tilt from -40 to 39 degrees.
                    int randomRotation = r.nextInt(80) - 40;
                    Action sequence = Actions.sequence(
                            Actions.parallel(Actions.moveTo(cardActor.getX(), cardActor.getY() + 200
                                    , 0.3f, Interpolation.linear)
                                    , Actions.scaleBy(-0.8f, -0.7f)
                                    , Actions.rotateBy(randomRotation, 0.3f, Interpolation.circle)
                            )
                            , Actions.delay(0.6f)
                            , completeAction
                    );
                    cardActor.addAction(sequence);
                }
            }
        });
        stage.addActor(handGroup);
    }

    /**
     * Opponents who are still in the hand throw their cards one second apart, and the result is
     * computed once the last throw should be done. With three such opponents the delays are 0, 1
     * and 2, and the timer waits 3 s.
     */
    public void showWinner(final int handIndex) {
        float delay = 0;
        for (PlayerActor playerActor : playerActorMap.values()) {
            if (!playerActor.player.isLocal() && !playerActor.player.isPacked()) {
                playerActor.throwHand(handIndex, delay);
                delay += 1;
            }
        }

        //removeThrownCards after animation is complete
        Timer.schedule(new Timer.Task() {
            @Override
            public void run() {
                ArrayList<IPlayer> plist = kittiGameStateManager.gameData.Players;
                //sort based on handValue, winner player will be first
                Collections.sort(plist, new PlayerComparator(handIndex));
                PlayerActor winnerActor = null;
                // Equal top values count as a tie. The winner is recorded as "", and winnerActor
                // stays null for the collect animation.
                if (plist.get(0).getHandValue(handIndex) == plist.get(1).getHandValue(handIndex)) {
                    //its a tie
                    kittiGameStateManager.gameData.setHandWinner(handIndex, "");
                    kittiGameStateManager.getGame().requestHandler.showToast("We have a tie situation.");
                } else {
                    //hmm, found a possible winner lets show animation
                    IPlayer winner = plist.get(0);
                    kittiGameStateManager.gameData.setHandWinner(handIndex, winner.getId());
                    //show animation
                    winnerActor = playerActorMap.get(winner.getId());
                    winnerActor.doHandWinningAnimation(handIndex);
                }

                //hand animation is done, next do hand collection animation
                for (PlayerActor pa : playerActorMap.values()) {
                    pa.doHandCollectAnimation(handIndex, winnerActor);
                }

                // Clears this hand's thrown cards before BeginRoundPlayEvent asks for the next
                // hand index.
                removeThrownCards(handIndex);
                //post hand play ready event
                kittiGameStateManager.eventBus.post(new BeginRoundPlayEvent(handIndex + 1));
            }
        }, delay); //wait for animation to complete
    }

    /**
     * Finds the local hand by the name set in showHandForLocalPlayer. If the local player packed,
     * no such group exists and the null check skips it.
     */
    private void removeThrownCards(int handIndex) {
        Actor actor = stage.getRoot().findActor("CurrentHandGroupActor");
        if (actor != null) {
            actor.remove();
        }
        for (PlayerActor playerActor : playerActorMap.values()) {
            playerActor.removeThrownCards();
            playerActor.showHand(handIndex);
        }
    }

    public void animateHandPlay(int handRound, final int handIndex) {
        // Indexes 0 to 2 are the three hands, so index 3 means all are played. After a 2 s pause
        // the state becomes ShowWinner and is applied through setGameState.
        if (handIndex == 3) {
            //all hands played, wait a bit before moving to the winner state
            Timer.schedule(new Timer.Task() {
                @Override
                public void run() {
                    kittiGameStateManager.gameData.State = GameState.ShowWinner;
                    kittiGameStateManager.setGameState(kittiGameStateManager.gameData);
                }
            }, 2);
        } else {
            doHandPlayCardThrowAnimation(handIndex);
        }
    }

    /**
     * Drops coins from random spots above the table: x from 0 to 736 and y from 480 to 1000. Each
     * falls to y = -500 over 4 to 10 seconds.
     */
    private void spawnCoins(int number) {
        for (int i = 0; i < number; i++) {
            Image coin = new Image(Assets.instance.textures.coin);
            coin.setX(MathUtils.random(0, 480 + 256));
            coin.setY(MathUtils.random(480, 1000));
            coin.setSize(64, 64);
            coin.addAction(Actions.moveTo(coin.getX(), -500, MathUtils.random(4, 10), Interpolation.circle));
            stage.addActor(coin);
        }
    }

    /**
     * A null winner means kitti: no seat animation, and everyone gets the loser dialog with
     * isKitti set. Otherwise the pot coins fly to the winner's seat and are removed, and every
     * other seat plays the loser animation.
     */
    public void doGameEndAnimation(KittiGameData gameData) {
        IPlayer winner = gameData.getWinner();
        //true when there is no winner, i.e. its kitti
        boolean isKitti = false;
        //hmm no winner its kitti
        if (winner == null) {
            isKitti = true;
        } else {
            //lets run through players and animate them
            for (IPlayer p : gameData.Players) {
                PlayerActor pa = playerActorMap.get(p.getId());

                if (p.getId().equals(winner.getId())) {

                    for (Actor actor : potCoins.getChildren()) {
                        MoveToAction moveToAction = Actions.moveTo(pa.getX(), pa.getY(), 0.5f);
                        actor.addAction(Actions.sequence(moveToAction, Actions.removeActor()));
                    }
                } else {
                    pa.doLoserAnimation();
                }
            }
            // The 50-coin shower plays only when there is salami and the local player won.
            if (gameData.hasSalami() && winner.isLocal()) {
                spawnCoins(50);
            }
        }

        GameFinished gameFinishedDialog;
        if (winner != null && winner.isLocal()) {
            gameFinishedDialog = new GameFinishedWinnerDialog(kittiGameStateManager);
        } else {
            gameFinishedDialog = new GameFinishedLooserDialog(kittiGameStateManager, isKitti);
        }
        // The result dialog waits for the next click anywhere on the stage. The listener removes
        // itself, so only one dialog is shown.
        stage.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                gameFinishedDialog.show(stage);
                stage.removeListener(this);
            }
        });
    }

    /**
     * Only clears the stage; playerActorMap keeps its actors until setupScreen rebuilds it.
     */
    public void resetUI() {
        stage.clear();
    }

    public void resetPlayerToStartPlayState() {
        for (PlayerActor playerActor : playerActorMap.values()) {
            playerActor.getActorReadyForPlay();
        }
    }

    /**
     * Messages are always added to the dialog; the visible chatOn icon shows that there are unread
     * messages.
     */
    public void chatMessageReceived(String displayName, String text) {
        chatDialog.addChatMessage(displayName, text);
        chatOff.setVisible(false);
        chatOn.setVisible(true);
    }


    /**
     * The entry leaves the map immediately, so later loops skip this player while the actor spins
     * for 3 s before removing itself. pid must be present in the map.
     */
    public void removePlayer(String pid) {

        //rotate and remove player actor from canvas
        PlayerActor playerActor = playerActorMap.get(pid);
        // The actor is removed once its rotation ends.
        playerActor.addAction(Actions.sequence(Actions.rotateBy(360, 3f), Actions.removeActor()));
        playerActorMap.remove(pid);
        //NOTE: other players' positions are not adjusted here.
    }

    /**
     * Opens the confirm dialog only in FinalizeHand, the state the Ready button sets. CANCEL
     * returns to Arrange. OK and PACK both hide the Ready button, store the chosen handList on the
     * local player and post ArrangeHandDoneEvent; PACK also marks the player as packed first.
     */
    public void showFinalHandDialog(final KittiGameData gameData) {

        if (gameData.State == GameState.FinalizeHand) {
            finalHandGroup.clear(); //clear it for new dialog
            final FinalCardSetActor finalCardSetActor = new FinalCardSetActor(handActor) {
                @Override
                protected void result(Object obj) {
                    DialogResult result = (DialogResult) obj;
                    final IPlayer p = gameData.getLocalPlayer();
                    switch (result) {
                        case CANCEL:
                            gameData.State = GameState.Arrange;
                            break;
                        case OK:
                            removeDoneArrangingHand();
                            UiManager.this.handActor.arrangeInThreeSetsWhenDone(handList);
                            p.setHands(handList);
                            kittiGameStateManager.eventBus.post(new ArrangeHandDoneEvent(p));
                            break;
                        case PACK:
                            removeDoneArrangingHand();
                            p.setPack(true);
                            UiManager.this.handActor.pack(handList);
                            p.setHands(handList);
                            kittiGameStateManager.eventBus.post(new ArrangeHandDoneEvent(p));
                            break;
                    }
                }
            };
            finalCardSetActor.show(stage);
        }
    }

    /**
     * Only hides the button; it stays on the stage until cleared.
     */
    public void removeDoneArrangingHand() {
        doneArrangingHandTextButton.setVisible(false);
    }


    /**
     * Re-adding also moves the button to the end of the stage's children, so it draws on top even
     * after the stage was cleared.
     */
    public void addDoneArrangingHand() {
        doneArrangingHandTextButton.setVisible(true);
        stage.addActor(doneArrangingHandTextButton);
    }

    /**
     * Shows a new SelectPlayersDialog on each call.
     */
    public void showSelectPlayerDialog() {
        SelectPlayersDialog selectPlayersDialog = new SelectPlayersDialog(kittiGameStateManager);
        selectPlayersDialog.show(stage);
    }

    /**
     * Shows the cancel dialog over the current stage without clearing it.
     */
    public void cancelCurrentGame() {
        final GameFinishedCancelDialog gameFinishedCancelDialog
                = new GameFinishedCancelDialog(kittiGameStateManager);

        gameFinishedCancelDialog.show(stage);
    }
}

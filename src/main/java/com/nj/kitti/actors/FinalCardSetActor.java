/*
 * Full-screen dialog that previews a player's arranged cards as hands. The constructor reads card
 * actors in order from the drag-and-drop actor, groups them in threes into hands, then ranks and
 * sorts them. initialize draws each hand as a fanned row and adds Pack, Cancel and Ok buttons
 * whose results are DialogResult values.
 */
package com.nj.kitti.actors;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.nj.kitti.Assets;
import com.nj.kitti.cards.Cards;
import com.nj.kitti.cards.Hand;
import com.nj.kitti.cards.HandComparator;

import java.util.ArrayList;
import java.util.Collections;

public class FinalCardSetActor extends Dialog {

    public ArrayList<Hand> handList = new ArrayList<>();
    public Group cardGroup = new Group();


    public FinalCardSetActor(HandActorDragAndDrop actor) {
        super("", Assets.instance.skins.skin, "dialog");

        this.setFillParent(true);
        this.setName("Finalsets");
        this.pad(10);
        // The order of this list decides which hand each card joins.
        final ArrayList<CardActor> cardActorList = actor.getActorList();


        //creating hands from a card actor list
        ArrayList<Hand> handList = new ArrayList<Hand>();
        // Exactly three hands are created, so the actor list must hold at most nine cards.
        for (int i = 0; i < 3; i++) {
            handList.add(i, new Hand());
        }

        int handListIndex = 0, cardindex = 0;
        for (final CardActor cardActor : cardActorList) {
            handList.get(handListIndex).AddCard(cardActor.card);
            cardindex++;
            // After cards 3, 6 and 9 the current hand is full, so it is ranked and the next hand
            // starts.
            if (cardindex % 3 == 0) {
                handList.get(handListIndex).evaluateHandRank();
                handListIndex++;
            }
        }
        // The sorted local list replaces the field, so drawing follows the comparator's order.
        Collections.sort(handList, new HandComparator());
        this.handList = handList;
        initialize();
        pack();
    }

    private void drawHand(Hand h, int index) {
        // Hands stack downward: indexes 0, 1 and 2 start at y 500, 300 and 100.
        float startPositionX = 180, startPositionY = 500 - index * 200;
        int counter = 0;
        float rotationStart = 15;
        for (Cards c : h.getCards()) {
            CardActor cardActor = new CardActor(c);
            cardActor.setPosition(counter + startPositionX, startPositionY);
            cardActor.setRotation(rotationStart);
            cardGroup.addActor(cardActor);
            counter += 20;
            // The three cards fan out at x 180, 200 and 220 with rotations of 15, 0 and -15
            // degrees.
            rotationStart -= 15;
        }
    }


    private void initialize() {

        this.getButtonTable().defaults().height(60);
        this.getButtonTable().setWidth(350);
        TextButton okButton = new TextButton("Ok", Assets.instance.skins.skin);
        TextButton cancelButton = new TextButton("Cancel", Assets.instance.skins.skin);
        TextButton packButton = new TextButton("Pack", Assets.instance.skins.skin);
        // Dialog.result receives the DialogResult mapped to whichever button was clicked.
        this.setObject(okButton, DialogResult.OK);
        this.setObject(cancelButton, DialogResult.CANCEL);
        this.setObject(packButton, DialogResult.PACK);
        this.getButtonTable().add(packButton).width(120);
        this.getButtonTable().add(cancelButton).width(150);
        this.getButtonTable().add(okButton).width(100);

        int i = 0;
        for (Hand h : handList) {
            drawHand(h, i);
            i++;
        }
        this.getContentTable().bottom().left();
        this.getContentTable().add(cardGroup).bottom();

    }
}

/*
 * Full-screen modal chat window: a text field and send button on top, a vertically scrolling
 * two-column message list below, and a close button. Sending posts the text through the game's
 * request handler as an unreliable ChatEvent, then echoes it into the local list with
 * addChatMessage. addChatMessage is public, so other code can append messages the same way.
 * Closing only hides the dialog, so the message history stays while the instance lives.
 */
package com.nj.kitti.actors;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.nj.kitti.Assets;
import com.nj.kitti.GameState.KittiGameStateManager;
import com.nj.kitti.Players.IPlayer;
import com.nj.kitti.events.ChatEvent;

public class ChatDialog extends Dialog {

    public Table chatMessagesTable;
    ScrollPane scroll;
    private final KittiGameStateManager kittiGameStateManager;

    public ChatDialog(String title,KittiGameStateManager kittiGameStateManager) {
        super("", Assets.instance.skins.skin, "dialog");
        this.kittiGameStateManager =kittiGameStateManager;
        initialize();
    }

    @Override
    public float getPrefWidth() {
        return 700f;
    }

    @Override
    public float getPrefHeight() {
        return 300;
    }

    private void initialize() {
        Skin skin = Assets.instance.skins.skin;
        this.setModal(true);
        this.setMovable(false);
        this.setResizable(false);
        this.setFillParent(true);
        chatMessagesTable = new Table();

        scroll = new ScrollPane(chatMessagesTable, skin );
        // Only vertical scrolling is allowed.
        scroll.setScrollingDisabled(true, false);

        final TextButton send = new TextButton("send", skin);
        final TextField textField = new TextField("", skin);
        textField.setMaxLength(50);

        textField.setWidth(500);
        final TextButton closeButton = new TextButton("close", skin);
        closeButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {

                ChatDialog.this.setVisible(false);
            }
        });

        send.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // Empty input is ignored, but whitespace-only text is still sent.
                if(!textField.getText().isEmpty()) {

                    IPlayer p = kittiGameStateManager.gameData.getLocalPlayer();
                    // The sender name comes from the game data's local player, and the same name
                    // and text are echoed into the local list on the next line.
                    kittiGameStateManager.getGame().requestHandler.sendUnreliableMessage(new ChatEvent(p.getDisplayName(), textField.getText()));
                    ChatDialog.this.addChatMessage(p.getDisplayName(), textField.getText());
                    // The field is cleared only after both the send and the echo, so the text is
                    // read before it is erased.
                    textField.setText("");

                }
            }
        });
        this.getContentTable().add(textField).width(500).height(50).top();
        this.getContentTable().add(send).width(100).height(50).top();
        this.getContentTable().row();
        this.getContentTable().add(scroll).height(200);
        this.getContentTable().row();
        this.button(closeButton);
        this.getButtonTable().setHeight(150);
    }

    /**
     * Appends one row, with the name in a 100-wide column and the message in a 400-wide column. It
     * then asks the scroll pane to show a region that starts at the table's bottom edge.
     */
    public void addChatMessage(String displayName,String text) {
        Gdx.app.log("KITTI", "add chat "+displayName + text);
        Label displayNameLabel = new Label(displayName, Assets.instance.skins.skin,"chat");
        Label chatMessageLabel = new Label(text, Assets.instance.skins.skin, "chat");
        chatMessageLabel.setWidth(500f);
        chatMessagesTable.add(displayNameLabel).width(100).left();
        chatMessagesTable.add(chatMessageLabel).width(400).left().row();

        scroll.scrollTo(0, 0,0, this.getContentTable().getHeight() + 100);
    }

    @Override
    public void layout() {
        super.layout();
        // Runs after every layout. In scene2d y grows upward, so y 0 is the bottom of the message
        // table, where the most recently added rows sit.
        scroll.scrollTo(0, 0, 0, 0);
    }
}

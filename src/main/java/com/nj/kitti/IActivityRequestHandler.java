/*
 * Callbacks the game core uses to reach the hosting platform: room and invitation screens, toasts,
 * ads, player setup, and sending events reliably or unreliably.
 */
package com.nj.kitti;

import com.nj.kitti.events.IEvent;

public interface IActivityRequestHandler {

    void leaveCurrentRoom();

    void showInviteActivity();

    void showInvitationActivity();

    void initializePlayers();

    void showToast(String message);

    boolean hasInvitation();

    void sendMessage(IEvent event);

    String getMyParticipantId();

    void startQuickGame();

    boolean onGameReady();

    void showAds(boolean betweenRounds);

    void sendUnreliableMessage(IEvent event);

    void readyMessageReceived();
}

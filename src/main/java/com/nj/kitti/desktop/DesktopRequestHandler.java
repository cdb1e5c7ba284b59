package com.nj.kitti.desktop;

import com.badlogic.gdx.Gdx;
import com.nj.kitti.IActivityRequestHandler;
import com.nj.kitti.events.IEvent;
import com.nj.kitti.kitti;
import com.nj.kitti.screens.MainMenuScreen;

/**
 * The desktop's request handler. The desktop has no toasts, so showToast logs the text. showAds is
 * the stand-in for the ad service: it logs and shows nothing.
 */
public class DesktopRequestHandler implements IActivityRequestHandler {

    kitti game;

    @Override
    public void leaveCurrentRoom() {
    }

    @Override
    public void showInviteActivity() {
    }

    @Override
    public void showInvitationActivity() {
    }

    @Override
    public void initializePlayers() {
    }

    @Override
    public void showToast(String message) {
        Gdx.app.log("KITTI", message);
    }

    @Override
    public boolean hasInvitation() {
        return false;
    }

    @Override
    public void sendMessage(IEvent event) {
    }

    @Override
    public String getMyParticipantId() {
        return null;
    }

    @Override
    public void startQuickGame() {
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
    }

    @Override
    public void readyMessageReceived() {
    }
}

package com.nj.kitti.desktop;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.nj.kitti.kitti;

public class DesktopLauncher {
    public static void main(String[] arg) {
        Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
        config.setTitle("Kitti");
        // A portrait window, 480 wide and 800 tall.
        config.setWindowedMode(480, 800);
        new Lwjgl3Application(newGame(), config);
    }

    /**
     * The game with the desktop's request handler, which needs the game back to reach its screens.
     */
    static kitti newGame() {
        DesktopRequestHandler handler = new DesktopRequestHandler();
        // The handler is built first and given the game afterwards, since each needs the other.
        handler.game = new kitti(handler);
        return handler.game;
    }
}

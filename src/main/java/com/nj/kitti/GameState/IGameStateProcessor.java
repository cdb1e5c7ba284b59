/*
 * Hooks a game phase implements: process on entry, update and draw each frame, and dispose on
 * leaving.
 */
package com.nj.kitti.GameState;

import com.nj.kitti.KittiGameData;

public interface IGameStateProcessor {
    void process(KittiGameData gameData);

    void update(float dt);

    void draw();

    void dispose();
}

package com.dordeno.jallarix.editor.player.control;

/**
 * Lets a caller read a status, push a timeline value, and reset.
 */
public interface PlayerStatusListener {

    int getStatus();

    void setTimeline(int timeline);

    void reset();
}

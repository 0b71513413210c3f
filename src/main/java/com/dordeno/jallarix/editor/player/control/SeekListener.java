package com.dordeno.jallarix.editor.player.control;

/**
 * Callback for a seek, given the index of the affected composite.
 */
public interface SeekListener {
    void onSeek(int compositeIndex);
}

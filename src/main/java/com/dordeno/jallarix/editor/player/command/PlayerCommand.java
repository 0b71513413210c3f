/*
 * The value that the effect operations pass to PlayerController.addClip. EditorPlayerController
 * checks its index against the named group's effects and, when it fits, redraws the preview.
 */
package com.dordeno.jallarix.editor.player.command;

import com.dordeno.jallarix.editor.player.clip.model.PlayerClip;

/**
 * Tells the player that an effect changed: the command (1 added, 2 and 4 updated, 3 about to be
 * deleted), the effect's index in its group, and the group.
 */
public class PlayerCommand extends PlayerClip {
    public final int command;
    public final int index;
    public final int group;

    public PlayerCommand(int command, int index, int group) {
        this.command = command;
        this.index = index;
        this.group = group;
    }
}

/*
 * Carries out the screen's effect actions for collage images through the collage editor, in the
 * same way as the sticker operations. The editor's current edit effect index is the shared state:
 * add and select set it, and the other operations read it and pass it to the editor together with
 * this player controller.
 */
package com.dordeno.jallarix.editor.effects.collage;

import android.graphics.Point;

import com.dordeno.jallarix.common.model.Range;
import com.dordeno.jallarix.editor.effects.EffectOperations;
import com.dordeno.jallarix.editor.player.command.PlayerCommand;
import com.dordeno.jallarix.editor.player.control.PlayerController;
import com.dordeno.jallarix.sdk.editor.cache.ClipEditCache;
import com.dordeno.jallarix.sdk.model.editor.ScaleRotateViewState;

/**
 * The editor screen's collage operations, through the collage editor.
 */
public class CollageOperations implements EffectOperations {
    private final CollageEffectEditor editor;
    private final PlayerController playerController;

    public CollageOperations(CollageEffectEditor editor, PlayerController playerController) {
        this.editor = editor;
        this.playerController = playerController;
    }

    /**
     * Adds the image up to the storyboard end; the player plays it.
     */
    @Override
    public boolean add(String filePath) {
        // A null result means the image was not added.
        ClipEditCache added = editor.loadStateToPlayer(filePath, null, playerController, false);
        // Each image starts at the playhead, not at the start of the one before.
        editor.clearClipCache();
        if (added != null) {
            // Selects the top of the group, where EffectEditor.addEffect puts a new effect.
            editor.setCurrentEditEffectIndex(editor.getLastEffectIndex());
        }
        return added != null;
    }

    @Override
    public boolean select(Point point) {
        // The index is stored even when it is -1, so a tap on empty space clears the selection.
        editor.setCurrentEditEffectIndex(editor.getEffectIndexAt(point));
        return editor.getCurrentEditEffectIndex() >= 0;
    }

    @Override
    public void moveSelected(float dx, float dy) {
        // Null when nothing is selected, since getEffectCache returns null for -1, so the move
        // does nothing then.
        ClipEditCache cache = editor.getEffectCache(editor.getCurrentEditEffectIndex());
        if (cache == null) {
            return;
        }
        ScaleRotateViewState state = cache.getViewState();
        state.mCenterX += dx;
        // The cache is a copy, so the new centre counts only once applyEffectState writes it back.
        state.mCenterY += dy;
        editor.applyEffectState(editor.getCurrentEditEffectIndex(), state, playerController);
    }

    @Override
    public void deleteSelected() {
        editor.removeEffect(editor.getCurrentEditEffectIndex(), playerController);
        // The removed index no longer names the same image, so the selection is cleared.
        editor.setCurrentEditEffectIndex(-1);
    }

    @Override
    public void endSelectedAt(int time) {
        ClipEditCache cache = editor.getEffectCache(editor.getCurrentEditEffectIndex());
        if (cache == null) {
            return;
        }
        int start = cache.getEffectRange().getmPosition();
        // The end time is turned into a length from the image's start: start 1000 and time 4000
        // give (1000, 3000).
        editor.applyEffectRange(editor.getCurrentEditEffectIndex(), new Range(start, time - start), playerController);
    }

    @Override
    public void bringSelectedToFront() {
        // Moving to the last index puts the image on top: with EffectEditor.moveEffect, [a, b, c]
        // with a selected becomes [b, c, a].
        editor.moveEffect(editor.getCurrentEditEffectIndex(), editor.getLastEffectIndex());
        editor.setCurrentEditEffectIndex(editor.getLastEffectIndex());
        // Command 2 tells the player that the top effect changed, so the preview is redrawn.
        playerController.addClip(new PlayerCommand(2, editor.getLastEffectIndex(), editor.getGroupId()));
    }
}

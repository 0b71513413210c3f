/*
 * Carries out the screen's effect actions for stickers by calling the sticker editor and, for
 * reordering, telling the player. The editor's current edit effect index is the shared state: add
 * and select set it, and the other operations read it and pass it back to the editor together with
 * this player controller.
 */
package com.dordeno.jallarix.editor.effects.bubble.sticker;

import android.graphics.Point;

import com.dordeno.jallarix.common.model.Range;
import com.dordeno.jallarix.editor.effects.EffectOperations;
import com.dordeno.jallarix.editor.player.command.PlayerCommand;
import com.dordeno.jallarix.editor.player.control.PlayerController;
import com.dordeno.jallarix.sdk.editor.cache.ClipEditCache;
import com.dordeno.jallarix.sdk.model.editor.ScaleRotateViewState;

/**
 * The editor screen's sticker operations, through the sticker editor.
 */
public class StickerOperations implements EffectOperations {
    private final StickerEffectEditor editor;
    private final PlayerController playerController;

    public StickerOperations(StickerEffectEditor editor, PlayerController playerController) {
        this.editor = editor;
        this.playerController = playerController;
    }

    /**
     * Adds the sticker for its preview segment, which the player plays.
     */
    @Override
    public boolean add(String filePath) {
        // Prepares a state for the file and has the editor play its segment. A null result means
        // no sticker was added.
        ClipEditCache added = editor.playEffectSegment(editor.prepareEffectState(filePath, null), playerController);
        // Each sticker starts at the playhead, not at the start of the one before.
        editor.clearEditCache();
        if (added != null) {
            // Selects the last index, the top of the group, which is where EffectEditor.addEffect
            // puts a new effect.
            editor.setCurrentEditEffectIndex(editor.getLastEffectIndex());
        }
        return added != null;
    }

    @Override
    public boolean select(Point point) {
        // The located index is stored even when it is -1, so a miss also clears any earlier
        // selection.
        editor.setCurrentEditEffectIndex(editor.locateEffectAt(point));
        return editor.getCurrentEditEffectIndex() >= 0;
    }

    @Override
    public void moveSelected(float dx, float dy) {
        // With nothing selected the index is -1, for which getEffectCache returns null, so the
        // move does nothing.
        ClipEditCache cache = editor.getEffectCache(editor.getCurrentEditEffectIndex());
        if (cache == null) {
            return;
        }
        ScaleRotateViewState state = cache.getViewState();
        // The cache is a copy built from the storyboard effect, so the shifted centre reaches the
        // storyboard only through applyEffectAt.
        state.mCenterX += dx;
        state.mCenterY += dy;
        editor.applyEffectAt(editor.getCurrentEditEffectIndex(), state, playerController);
    }

    @Override
    public void deleteSelected() {
        editor.deleteEffect(editor.getCurrentEditEffectIndex(), playerController);
        // The deleted index no longer names the same sticker, so the selection is cleared.
        editor.setCurrentEditEffectIndex(-1);
    }

    @Override
    public void endSelectedAt(int time) {
        ClipEditCache cache = editor.getEffectCache(editor.getCurrentEditEffectIndex());
        if (cache == null) {
            return;
        }
        int start = cache.getEffectRange().getmPosition();
        // The end time becomes a length counted from the sticker's own start: with start 2000 and
        // time 5000, the range is (2000, 3000).
        editor.updateEffectRange(editor.getCurrentEditEffectIndex(), new Range(start, time - start), playerController);
    }

    @Override
    public void bringSelectedToFront() {
        editor.changeEffectPosition(editor.getCurrentEditEffectIndex(), editor.getLastEffectIndex());
        // After the move the selected sticker sits at the top, so the selection follows it there.
        editor.setCurrentEditEffectIndex(editor.getLastEffectIndex());
        // Command 2 marks the top effect as updated, which makes the player redraw the preview in
        // the new order.
        playerController.addClip(new PlayerCommand(2, editor.getLastEffectIndex(), editor.getGroupId()));
    }
}

/*
 * Edits sticker effects on a storyboard through the EffectEditor base, keeping the pending sticker
 * in a ClipEditCache between calls. prepareEffectState loads a ScaleRotateViewState from a file
 * and records its path, state and a range running from the start position to the storyboard end.
 * playEffectSegment then adds that state as an effect and confines playback to a short preview
 * window. Existing effects are updated, re-timed, moved or deleted by index, and most of these
 * queue a PlayerCommand tagged with group id 8, the value getGroupId returns. Until clearEditCache
 * is called, the next prepareEffectState keeps the cached start position instead of the player's
 * current time.
 */
package com.dordeno.jallarix.editor.effects.bubble.sticker;

import android.graphics.Point;
import android.widget.Toast;

import com.dordeno.jallarix.VivaBaseApplication;
import com.dordeno.jallarix.common.model.Range;
import com.dordeno.jallarix.crash.CrashLogger;
import com.dordeno.jallarix.editor.R;
import com.dordeno.jallarix.editor.effects.EffectEditor;
import com.dordeno.jallarix.editor.player.command.PlayerCommand;
import com.dordeno.jallarix.editor.player.control.PlayerController;
import com.dordeno.jallarix.sdk.editor.cache.ClipEditCache;
import com.dordeno.jallarix.sdk.utils.editor.ScaleRotateStateHelper;
import com.dordeno.jallarix.sdk.model.editor.ScaleRotateViewState;

/**
 * Sticker特效编辑器
 */

public class StickerEffectEditor extends EffectEditor {
    /**
     * Index of the effect being edited; it stays -1 until setCurrentEditEffectIndex is called.
     */
    private int currentEditEffectIndex = -1;

    /**
     * Storyboard time where a new sticker begins; prepareEffectState sets it and playEffectSegment
     * reads it.
     */
    private int startPosition = 0;
    //sticker预览状态保存
    private ClipEditCache editCache = null;

    public int getStartPosition() {
        return startPosition;
    }

    /**
     * Order matters here. loadEffectState runs before the cache is replaced, so it still sees the
     * previous sticker's state. The start position is kept from that previous cache when one
     * exists, and is otherwise taken from the player's current time. The new range runs to the
     * storyboard end, e.g. start 2000 in a duration of 10000 gives Range(2000, 8000).
     */
    ScaleRotateViewState prepareEffectState(String strFilePath, ScaleRotateViewState gSRState) {
        gSRState = loadEffectState(strFilePath, gSRState);
        startPosition = getCurrentPlayerTime();
        if (editCache != null) {
            startPosition = editCache.getEffectRange().getmPosition();
        }

        //记录当前特效信息
        editCache = new ClipEditCache();
        editCache.setViewState(gSRState);
        editCache.setFilePath(strFilePath);
        editCache.setEffectRange(new Range(startPosition, getStoryboard().getDuration() - startPosition));
        return gSRState;
    }

    /**
     * Carries the transform of gSRState onto the freshly loaded state only while a previous
     * sticker's view state is cached; otherwise the file's own placement is returned.
     */
    ScaleRotateViewState loadEffectState(String filePath, ScaleRotateViewState gSRState) {
        ScaleRotateViewState newState = loadScaleRotateState(filePath);
        if (editCache != null && editCache.getViewState() != null) {
            applyStateTransform(true, newState, gSRState);
        }
        return newState;
    }

    /**
     * Unlike loadEffectState, this applies the transform from gSRState whether or not anything is
     * cached.
     */
    ScaleRotateViewState loadAndApplyEffectState(String filePath, ScaleRotateViewState gSRState) {
        ScaleRotateViewState newState = loadScaleRotateState(filePath);
        applyStateTransform(true, newState, gSRState);
        return newState;
    }

    /**
     * Returns null when the engine or surface size is not ready, when the file yields no state (a
     * short toast is shown then), or when creation throws (the exception is logged).
     */
    private ScaleRotateViewState loadScaleRotateState(String strFilePath) {
        if (getEngine() == null || getSurfaceSize() == null) {
            return null;
        }
        try {
            ScaleRotateViewState gSRState = ScaleRotateStateHelper.createViewState(getEngine(), strFilePath, getSurfaceSize());
            if (gSRState == null) {
                Toast.makeText(VivaBaseApplication.getInstance(), R.string.jallarix_str_ve_clip_add_msg_invalid_file, Toast.LENGTH_SHORT).show();
            }
            return gSRState;
        } catch (Exception e) {
            CrashLogger.logException(e);
        }

        return null;
    }

    /**
     * The editCache in this method is the local value returned by addEffect, not the field; null
     * is returned if no effect could be added.
     */
    ClipEditCache playEffectSegment(ScaleRotateViewState gSRState, PlayerController playerController) {
        if (getSurfaceSize() == null || gSRState == null) {
            return null;
        }

        //截取3000ms内容用于预览，或者mMinDuration
        int tmpDuration = gSRState.mMinDuration > 0 ? gSRState.mMinDuration : 3000;

        //判断预览时长是否超出clip的时长
        int clipDuration = getStoryboard().getDuration();
        // Clamps the preview to the storyboard end: start 8000 with a 3000 ms window in a duration
        // of 10000 gives 11000 >= 10000, so the window shrinks to 2000.
        if (getStartPosition() + tmpDuration >= clipDuration) {
            tmpDuration = clipDuration - getStartPosition();
        }

        ClipEditCache editCache = addEffect(createEffectData(gSRState, new Range(getStartPosition(), tmpDuration)));
        if (editCache == null) {
            return null;
        }

        //播放clip
        playerController.addClip(new PlayerCommand(1, getLastEffectIndex(), 8));

        // Seeking is turned off and playback is confined to the added effect's range, starting at
        // its first frame.
        playerController.setSeekable(false);
        playerController.setPlayRange(editCache.getEffectRange().getmPosition(), editCache.getEffectRange().getmTimeLength(), true, editCache.getEffectRange().getmPosition());

        return editCache;
    }

    void setCurrentEditEffectIndex(int position) {
        currentEditEffectIndex = position;
    }

    public int getCurrentEditEffectIndex() {
        return currentEditEffectIndex;
    }

    void clearEditCache() {
        editCache = null;
    }

    /**
     * Returns false for an out-of-range index, a null state, an unknown surface size, a missing
     * cache or a failed update; on success it queues two commands for that index.
     */
    public boolean applyEffectAt(int position, ScaleRotateViewState gSRState, PlayerController playerController) {
        if (position >= getEffectList().size() || position < 0) {
            return false;
        }

        ClipEditCache editCache = getEffectCache(position);
        if (gSRState == null || getSurfaceSize() == null || editCache == null) {
            return false;
        }

        if (updateEffect(position, updateEffectData(gSRState, editCache))) {
            //播放clip
            playerController.addClip(new PlayerCommand(2, position, 8));
            playerController.addClip(new PlayerCommand(4, position, 8));
        } else {
            return false;
        }

        return true;
    }

    /**
     * Hit-tests a content point against the effects shown at the current player time.
     */
    int locateEffectAt(Point toContentPos) {
        return findEffectIndexAt(toContentPos, getCurrentPlayerTime());
    }

    void deleteEffect(int position, PlayerController playerController) {
        // This is queued before the base deleteEffect, while position still names the effect being deleted.
        playerController.addClip(new PlayerCommand(3, position, 8));
        deleteEffect(position);
    }

    /**
     * After a successful range change, the play range is reset to the whole storyboard and
     * playback resumes from the current player time.
     */
    boolean updateEffectRange(int position, Range timeRange, PlayerController playerController) {
        if (timeRange == null || playerController == null) {
            return false;
        }

        if (updateEffectRange(position, timeRange)) {
            playerController.addClip(new PlayerCommand(2, position, 8));
            playerController.setPlayRange(0, getStoryboard().getDuration(), false, getCurrentPlayerTime());
            return true;
        }
        return false;
    }

    /**
     * Delegates to the base moveEffect without queuing any player command.
     */
    void changeEffectPosition(int fromPosition, int toPosition) {
        moveEffect(fromPosition,toPosition);
    }

    @Override
    public int getGroupId() {
        // Group id 8 matches the third argument of every PlayerCommand this class queues.
        return 8;
    }

}

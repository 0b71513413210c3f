/*
 * Manages collage overlay effects on a storyboard: it builds a scale/rotate view state from a
 * file, adds it as an effect over a time range, and sends matching commands to a player controller
 * so the preview follows the data. A pending clip cache keeps the last loaded file, its view state
 * and its range. Later loads reuse that start position and carry over the current transform.
 * Additions and updates change the effect data before the player gets a command, while removal
 * sends its command first. Every command carries the effect index and group 20.
 */
package com.dordeno.jallarix.editor.effects.collage;

import android.graphics.Point;
import android.text.TextUtils;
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

public class CollageEffectEditor extends EffectEditor {
    private ClipEditCache clipCache;
    /**
     * Starts at -1 and changes only through the setter below.
     */
    private int currentEditEffectIndex = -1;
    /**
     * Start of the effect range, taken from the player time or from the cached clip's range.
     */
    private int startPosition = 0;

    @Override
    public int getGroupId() {
        // The same value 20 is passed as the last argument of every PlayerCommand in this class.
        return 20;
    }

    int getStartPosition() {
        return startPosition;
    }

    /**
     * Returns null when there is no engine or surface size, or when creation throws, and logs the
     * exception in that case; a null result from the helper also shows a short invalid-file toast.
     */
    private ScaleRotateViewState createStateFromFile(String filePath) {
        if (getEngine() == null) {
            return null;
        }
        if (getSurfaceSize() == null) {
            return null;
        }
        try {
            ScaleRotateViewState newState = ScaleRotateStateHelper.createViewState(
                    getEngine(), filePath, getSurfaceSize());
            if (newState == null) {
                Toast.makeText(
                        VivaBaseApplication.getInstance(),
                        R.string.jallarix_str_ve_clip_add_msg_invalid_file,
                        Toast.LENGTH_SHORT).show();
            }
            return newState;
        } catch (Exception e) {
            CrashLogger.logException(e);
        }
        return null;
    }

    private ScaleRotateViewState loadAndApplyState(
            String filePath, ScaleRotateViewState currentState, boolean reload) {
        ScaleRotateViewState newState = createStateFromFile(filePath);
        // Only when reload is set does applyStateTransform receive the current state together with
        // the new one.
        if (reload) {
            applyStateTransform(true, newState, currentState);
        }
        return newState;
    }

    ClipEditCache applyStateToPlayer(
            ScaleRotateViewState state, PlayerController playerController) {
        if (getSurfaceSize() == null || state == null || playerController == null) {
            return null;
        }
        // The range runs from the start position to the end of the storyboard; with start 2000 and
        // duration 10000 its length is 8000.
        Range range = new Range(getStartPosition(), getStoryboard().getDuration() - getStartPosition());
        ClipEditCache clipEditCache = addEffect(createEffectData(state, range));
        if (clipEditCache == null) {
            return null;
        }
        // Command 1 refers to the effect just added through the last effect index.
        playerController.addClip(new PlayerCommand(
                1,
                getLastEffectIndex(),
                20));
        // Playback is limited to the new effect's range and starts at its position; seeking is
        // then turned off.
        playerController.setPlayRange(clipEditCache.getEffectRange().getmPosition(),
                clipEditCache.getEffectRange().getmTimeLength(),
                true,
                clipEditCache.getEffectRange().getmPosition());
        playerController.setSeekable(false);
        return clipEditCache;
    }

    ClipEditCache loadStateToPlayer(
            String filePath, ScaleRotateViewState currentState,
            PlayerController playerController, boolean reload) {
        if (TextUtils.isEmpty(filePath)) {
            return null;
        }
        ScaleRotateViewState newState = loadAndApplyState(filePath, currentState,
                (clipCache != null && clipCache.getViewState() != null) || reload);
        if (newState == null) {
            return null;
        }
        // Defaults to the current player time, but a cached clip's start wins, so a replaced
        // collage keeps its position.
        startPosition = getCurrentPlayerTime();
        if (clipCache != null) {
            startPosition = clipCache.getEffectRange().getmPosition();
        }
        // The length comes from calcEffectDuration, using the start and the state's minimum
        // duration.
        int defaultDuration = calcEffectDuration(startPosition, newState.mMinDuration);
        Range range = new Range(startPosition, defaultDuration);
        ClipEditCache clipEditCache = addEffect(createEffectData(newState, range));
        if (clipEditCache == null) {
            return null;
        }
        // The new cache replaces the old one and keeps the length actually returned for the added
        // effect.
        clipCache = new ClipEditCache();
        clipCache.setViewState(newState);
        clipCache.setFilePath(filePath);
        clipCache.setEffectRange(new Range(startPosition, clipEditCache.getEffectRange().getmTimeLength()));
        playerController.addClip(new PlayerCommand(
                1,
                getLastEffectIndex(),
                20));
        playerController.setPlayRange(clipEditCache.getEffectRange().getmPosition(),
                clipEditCache.getEffectRange().getmTimeLength(),
                true,
                clipEditCache.getEffectRange().getmPosition());
        return clipEditCache;
    }

    /**
     * Updates only the clip cache, with no effect added and no player command; the cached range
     * runs to the storyboard end, and a null state is cached as it is.
     */
    ScaleRotateViewState replaceCachedState(String filePath, ScaleRotateViewState currentState) {
        ScaleRotateViewState newState = loadAndApplyState(filePath, currentState,
                clipCache != null && clipCache.getViewState() != null);
        startPosition = getCurrentPlayerTime();
        if (clipCache != null) {
            startPosition = clipCache.getEffectRange().getmPosition();
        }
        clipCache = new ClipEditCache();
        clipCache.setViewState(newState);
        clipCache.setFilePath(filePath);
        clipCache.setEffectRange(new Range(startPosition, getStoryboard().getDuration() - startPosition));
        return newState;
    }

    ScaleRotateViewState reloadStateFromFile(
            String filePath, ScaleRotateViewState currentState) {
        ScaleRotateViewState newState = createStateFromFile(filePath);
        // Unlike loadAndApplyState, this always passes the current state to applyStateTransform.
        applyStateTransform(true, newState, currentState);
        return newState;
    }

    void removeEffect(int index, PlayerController playerController) {
        if (playerController == null) {
            return;
        }
        // Command 3 goes out before deleteEffect, while the index still names the effect being
        // removed.
        playerController.addClip(
                new PlayerCommand(3,
                        index,
                        20));
        deleteEffect(index);
    }

    boolean applyEffectState(int index, ScaleRotateViewState viewState,
                             PlayerController playerController) {
        ClipEditCache editCache = getEffectCache(index);
        if (viewState == null || getSurfaceSize() == null || editCache == null || playerController == null) {
            return false;
        }
        boolean success = updateEffect(index, updateEffectData(viewState, editCache));
        if (!success) {
            return false;
        }
        // On a successful update, command 2 and then command 4 are sent for the same index.
        playerController.addClip(
                new PlayerCommand(2,
                        index,
                        20));
        playerController.addClip(
                new PlayerCommand(4,
                        index,
                        20));
        return true;
    }

    boolean applyEffectRange(
            int index, Range range, PlayerController playerController) {
        if (range == null || playerController == null) {
            return false;
        }
        boolean success = updateEffectRange(index, range);
        if (success) {
            playerController.addClip(
                    new PlayerCommand(2,
                            index,
                            20));
            // After a range change, play range is reset to the whole storyboard from the current
            // time, with false where the add paths pass true.
            playerController.setPlayRange(
                    0,
                    getStoryboard().getDuration(),
                    false,
                    getCurrentPlayerTime());
        }
        return success;
    }

    int getEffectIndexAt(Point p) {
        // Passes the current player time along with the point.
        return findEffectIndexAt(p, getCurrentPlayerTime());
    }

    void setCurrentEditEffectIndex(int currentEditEffectIndex) {
        this.currentEditEffectIndex = currentEditEffectIndex;
    }

    int getCurrentEditEffectIndex() {
        return currentEditEffectIndex;
    }

    void clearClipCache() {
        // With no cache, the next load starts at the player time and carries the transform only if
        // reload is set.
        clipCache = null;
    }
}

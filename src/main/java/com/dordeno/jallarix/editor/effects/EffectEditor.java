/*
 * Keeps one storyboard effect group in step with the editor's ClipEditCache view of it. Reads turn
 * each QEffect into a new cache through toCache, and writes turn a cache back into a QEffect
 * through toEffect, straight into the list storyboard.getEffects returns for getGroupId. A list
 * index is a stacking place: index 0 is drawn at the bottom and the last index on top, and hit
 * testing walks from the top down. Ranges are cut to the storyboard duration, or checked against
 * it, before they are stored. init must come first, because apart from the plain getters every
 * method uses the storyboard or player it sets.
 */
package com.dordeno.jallarix.editor.effects;

import android.graphics.Point;

import com.dordeno.jallarix.common.MSize;
import com.dordeno.jallarix.common.model.Range;
import com.dordeno.jallarix.editor.player.control.PlayerController;
import com.dordeno.jallarix.sdk.editor.cache.ClipEditCache;
import com.dordeno.jallarix.sdk.model.editor.ScaleRotateViewState;

import java.util.ArrayList;
import java.util.List;

import jallarix.engine.base.QEngine;
import jallarix.engine.storyboard.QEffect;
import jallarix.engine.storyboard.QStoryboard;

/**
 * Base of the effect editors. The effects live on the storyboard, in the editor's group, bottom
 * first; the editor reads and changes them there.
 */
public abstract class EffectEditor {
    /**
     * Set only by init and null until then; the editor edits through this storyboard but never
     * replaces it.
     */
    private QStoryboard storyboard;
    private MSize surfaceSize;
    private PlayerController playerController;

    /**
     * Binds the editor to the storyboard it edits, the surface its effects are placed on and the
     * player that shows them.
     */
    public void init(QStoryboard storyboard, MSize surfaceSize, PlayerController playerController) {
        this.storyboard = storyboard;
        this.surfaceSize = surfaceSize;
        this.playerController = playerController;
    }

    /**
     * The effect group of this editor on the storyboard.
     */
    public abstract int getGroupId();

    /**
     * The storyboard's engine, or null before init.
     */
    public QEngine getEngine() {
        return storyboard == null ? null : storyboard.getEngine();
    }

    public MSize getSurfaceSize() {
        return surfaceSize;
    }

    public QStoryboard getStoryboard() {
        return storyboard;
    }

    /**
     * Reads the player given to init, so calling it before init throws.
     */
    public int getCurrentPlayerTime() {
        return playerController.getCurrentPlayerTime();
    }

    private List<QEffect> effects() {
        // Fetched again on every call and never held, so each method works on the list the
        // storyboard gives for the group at that moment.
        return storyboard.getEffects(getGroupId());
    }

    /**
     * Every cache is newly built, bottom effect first, so changing a returned cache leaves the
     * storyboard as it was until it is written back through updateEffect or addEffect.
     */
    public List<ClipEditCache> getEffectList() {
        List<ClipEditCache> list = new ArrayList<>();
        for (QEffect effect : effects()) {
            list.add(toCache(effect));
        }
        return list;
    }

    /**
     * The effect at this index, or null for an index outside the list.
     */
    public ClipEditCache getEffectCache(int index) {
        if (index < 0 || index >= effects().size()) {
            return null;
        }
        return toCache(effects().get(index));
    }

    /**
     * The index of the top effect, -1 when there is none.
     */
    public int getLastEffectIndex() {
        return effects().size() - 1;
    }

    /**
     * The file path comes from the state's mStylePath, so the cache's path and its state's style
     * path always agree here; the range is stored as given and is cut only when the cache is added
     * or written back.
     */
    public ClipEditCache createEffectData(ScaleRotateViewState state, Range range) {
        ClipEditCache cache = new ClipEditCache();
        cache.setViewState(state);
        cache.setFilePath(state.mStylePath);
        cache.setEffectRange(range);
        return cache;
    }

    /**
     * The effect with this placement (and its file) in place of the cache's, keeping its range.
     */
    public ClipEditCache updateEffectData(ScaleRotateViewState state, ClipEditCache cache) {
        return createEffectData(state, cache.getEffectRange());
    }

    /**
     * The default length of an effect that starts here: up to the storyboard end, and at least
     * the state's minimum duration.
     */
    public int calcEffectDuration(int start, int minDuration) {
        // With a 10000 ms storyboard, start 8000 and minDuration 3000 give max(2000, 3000) = 3000,
        // which runs past the end; addEffect later cuts it to 2000. A start past the end makes the
        // first term negative, so the minimum wins.
        return Math.max(storyboard.getDuration() - start, minDuration);
    }

    /**
     * Puts the effect on top of the group, its range cut to the storyboard. Returns the effect as
     * added, or null when no part of its range lies on the storyboard.
     */
    public ClipEditCache addEffect(ClipEditCache cache) {
        // The range is cut before anything is built, so a range lying wholly off the storyboard
        // adds nothing. The returned cache is a new one that holds the cut range, not the
        // argument.
        Range range = keepInside(cache.getEffectRange());
        if (range == null) {
            return null;
        }
        ClipEditCache added = createEffectData(cache.getViewState(), range);
        // Appending puts the new effect on top, at getLastEffectIndex.
        effects().add(toEffect(added));
        return added;
    }

    /**
     * Replaces the effect at this index, its range cut to the storyboard; false for an index
     * outside the list or a range off the storyboard.
     */
    public boolean updateEffect(int index, ClipEditCache cache) {
        // Unlike addEffect, a null cache is refused here rather than dereferenced.
        if (index < 0 || index >= effects().size() || cache == null) {
            return false;
        }
        Range range = keepInside(cache.getEffectRange());
        if (range == null) {
            return false;
        }
        // Replaces the QEffect object at the same index, so the effect keeps its place in the
        // stacking order.
        effects().set(index, toEffect(createEffectData(cache.getViewState(), range)));
        return true;
    }

    public void deleteEffect(int index) {
        // An index outside the list is ignored without a signal. After a removal, every effect
        // above it moves down one index, so indexes held by callers can go stale.
        if (index >= 0 && index < effects().size()) {
            effects().remove(index);
        }
    }

    /**
     * Moves an effect to another place in the group's order (the last place is the top).
     */
    public void moveEffect(int fromIndex, int toIndex) {
        int size = effects().size();
        if (fromIndex < 0 || fromIndex >= size || toIndex < 0 || toIndex >= size) {
            return;
        }
        // Remove, then insert at the target: in [a, b, c], moving 0 to 2 removes a, leaving [b,
        // c], then inserts it at 2, giving [b, c, a]. That is why both indexes are checked against
        // the size before the removal.
        effects().add(toIndex, effects().remove(fromIndex));
    }

    /**
     * Gives the effect a new range. False when the index is outside the list, the range does not
     * lie on the storyboard, or the effect already has that range.
     */
    public boolean updateEffectRange(int index, Range range) {
        if (index < 0 || index >= effects().size()) {
            return false;
        }
        int start = range.getmPosition();
        int length = range.getmTimeLength();
        // The range is rejected here rather than cut as it is in addEffect. With a 10000 ms
        // storyboard, start 8000 and length 3000 end at 11000 and return false.
        if (start < 0 || length <= 0 || start + length > storyboard.getDuration()) {
            return false;
        }
        QEffect effect = effects().get(index);
        // So true always means the stored range really changed.
        if (effect.start == start && effect.length == length) {
            return false;
        }
        // Changes the stored QEffect in place, keeping its file, place and box.
        effect.start = start;
        effect.length = length;
        return true;
    }

    /**
     * The index of the top effect shown at this time whose box holds the point, -1 for none.
     */
    public int findEffectIndexAt(Point point, int time) {
        // Walks from the top effect down, so where effects overlap the one drawn on top wins.
        for (int i = effects().size() - 1; i >= 0; i--) {
            QEffect effect = effects().get(i);
            if (effect.isShownAt(time) && toCache(effect).getViewState().contains(point.x, point.y)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Places the new state where the old one was: same centre and, with keepRatio, the old width
     * at the new state's own proportions, else the old size. Does nothing when either is null.
     */
    public void applyStateTransform(boolean keepRatio, ScaleRotateViewState newState,
                                    ScaleRotateViewState oldState) {
        if (newState == null || oldState == null) {
            return;
        }
        newState.mCenterX = oldState.mCenterX;
        newState.mCenterY = oldState.mCenterY;
        // The height is worked out before the width is overwritten, because it reads the new
        // state's own width. With an old box of 200×100 and a new one of 50×100, keepRatio gives a
        // height of 100 × 200 / 50 = 400 and a width of 200.
        newState.mHeight = keepRatio ? newState.mHeight * oldState.mWidth / newState.mWidth : oldState.mHeight;
        newState.mWidth = oldState.mWidth;
    }

    private Range keepInside(Range range) {
        // Cuts the range to [0, duration]. With a 10000 ms storyboard, (-500, 2000) becomes (0,
        // 1500), (9000, 3000) becomes (9000, 1000), and (11000, 1000) or any zero-length range
        // gives null.
        int start = Math.max(0, range.getmPosition());
        int end = Math.min(storyboard.getDuration(), range.getmPosition() + range.getmTimeLength());
        return end > start ? new Range(start, end - start) : null;
    }

    /**
     * Only the file path, the range and the state's centre, width and height reach the QEffect.
     * The file comes from the cache's path, not from the state's mStylePath.
     */
    private static QEffect toEffect(ClipEditCache cache) {
        ScaleRotateViewState state = cache.getViewState();
        QEffect effect = new QEffect();
        effect.path = cache.getFilePath();
        effect.start = cache.getEffectRange().getmPosition();
        effect.length = cache.getEffectRange().getmTimeLength();
        effect.centerX = state.mCenterX;
        effect.centerY = state.mCenterY;
        effect.width = state.mWidth;
        effect.height = state.mHeight;
        return effect;
    }

    private static ClipEditCache toCache(QEffect effect) {
        // The state is built new with only the fields toEffect stores, so any other
        // ScaleRotateViewState field comes back at its default after a round trip through the
        // storyboard.
        ScaleRotateViewState state = new ScaleRotateViewState();
        state.mStylePath = effect.path;
        state.mCenterX = effect.centerX;
        state.mCenterY = effect.centerY;
        state.mWidth = effect.width;
        state.mHeight = effect.height;
        ClipEditCache cache = new ClipEditCache();
        cache.setViewState(state);
        cache.setFilePath(effect.path);
        cache.setEffectRange(new Range(effect.start, effect.length));
        return cache;
    }
}

/*
 * Drives StickerEffectEditor against a 10-second storyboard and a started preview player. The
 * tests cover adding a sticker at the playhead, hit-testing on a 400x300 surface, moving, changing
 * the time range, reordering and deleting. Adding takes two calls: prepareEffectState builds a
 * view state from a template path, then playEffectSegment inserts the effect and previews its
 * segment on the player. Effect indices follow the editor's list order, and a hit test reports the
 * front-most match.
 */
package com.dordeno.jallarix.editor.effects.bubble.sticker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Point;

import com.dordeno.jallarix.common.MSize;
import com.dordeno.jallarix.common.model.Range;
import com.dordeno.jallarix.editor.player.control.EditorPlayerController;
import com.dordeno.jallarix.sdk.editor.cache.ClipEditCache;
import com.dordeno.jallarix.sdk.model.editor.ScaleRotateViewState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import jallarix.engine.base.QEngine;
import jallarix.engine.player.QPreviewView;
import jallarix.engine.storyboard.QStoryboard;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StickerEffectEditorTest {
    private static final String STICKER = "assets_android://jallarix/sticker/0x050000000000015B.xyt";
    private StickerEffectEditor editor;
    private EditorPlayerController player;

    @Before
    public void setUp() {
        QEngine engine = new QEngine();
        // The sticker path has to be registered as a template; otherwise prepareEffectState
        // rejects it, as in the unknown-file test.
        engine.addTemplate(0x050000000000015BL, STICKER);
        QStoryboard storyboard = new QStoryboard(engine);
        // The single 10000 ms clip sets the storyboard end that segment lengths are cut against.
        storyboard.addClip("/sdcard/a.mp4", 10000);
        player = new EditorPlayerController(storyboard, new QPreviewView(RuntimeEnvironment.getApplication()));
        player.startPlayer();
        editor = new StickerEffectEditor();
        // Hit-test points are given on this 400x300 surface, where a new sticker covers the centre
        // (200, 150).
        editor.init(storyboard, new MSize(400, 300), player);
    }

    private ClipEditCache addAt(int time) {
        // Seeking needs this flag, because previewing a segment turns seeking off.
        player.setSeekable(true);
        player.seekTo(time, 0);
        return editor.playEffectSegment(editor.prepareEffectState(STICKER, null), player);
    }

    @Test
    public void addSelectMoveSetRangeDelete() {
        assertEquals(-1, editor.getCurrentEditEffectIndex());
        ClipEditCache added = addAt(4000);
        // A new sticker starts at the playhead and lasts 3000 ms by default, and its segment
        // starts playing from 4000.
        assertEquals(4000, added.getEffectRange().getmPosition());
        assertEquals(3000, added.getEffectRange().getmTimeLength());
        assertTrue(player.isPlaying());
        assertEquals(4000, player.getPlayRangeStart());
        player.seekTo(0, 0);
        assertEquals("not seekable while the segment previews", 4000, player.getCurrentPlayerTime());

        assertEquals(0, editor.locateEffectAt(new Point(200, 150)));
        assertEquals(-1, editor.locateEffectAt(new Point(5, 5)));

        ScaleRotateViewState moved = editor.getEffectCache(0).getViewState();
        // Moving the centre to x = 80 shifts the hit area left, so (40, 150) hits and (300, 150)
        // no longer does.
        moved.mCenterX = 80;
        assertTrue(editor.applyEffectAt(0, moved, player));
        assertFalse(editor.applyEffectAt(-1, moved, player));
        assertEquals(0, editor.locateEffectAt(new Point(40, 150)));
        assertEquals(-1, editor.locateEffectAt(new Point(300, 150)));

        // Ranges are start and length: 4000 + 6000 reaches exactly the 10000 ms end and is
        // accepted, and the player range is reset to start at 0.
        assertTrue(editor.updateEffectRange(0, new Range(4000, 6000), player));
        assertEquals(6000, editor.getEffectCache(0).getEffectRange().getmTimeLength());
        assertEquals(0, player.getPlayRangeStart());
        // 4000 + 7000 overshoots the end by 1000 ms, so the update fails and the 6000 ms length is
        // kept.
        assertFalse("past the end", editor.updateEffectRange(0, new Range(4000, 7000), player));
        assertEquals(6000, editor.getEffectCache(0).getEffectRange().getmTimeLength());

        editor.deleteEffect(0, player);
        assertTrue(editor.getEffectList().isEmpty());
    }

    @Test
    public void segmentIsCutAtTheStoryboardEnd() {
        // Added at 8500, the default 3000 ms would end at 11500, so it is cut to the 1500 ms left.
        assertEquals(1500, addAt(8500).getEffectRange().getmTimeLength());
        // the edit cache keeps the first start for the next sticker
        player.seekTo(1000, 0);
        assertEquals(8500, editor.playEffectSegment(editor.prepareEffectState(STICKER, null), player)
                .getEffectRange().getmPosition());
        // With the cache cleared the playhead is used again; at 10000 no time is left, so nothing
        // is added and the list keeps two stickers.
        editor.clearEditCache();
        assertNull(addAt(10000));
        assertEquals(2, editor.getEffectList().size());
    }

    @Test
    public void unknownFileGivesNoStateAndAToast() {
        // A path that is not a registered template gives no state and a toast, and a null state
        // adds nothing.
        assertNull(editor.prepareEffectState("/sdcard/none.xyt", null));
        assertEquals("This file cannot be added", ShadowToast.getTextOfLatestToast());
        assertNull(editor.playEffectSegment(null, player));
    }

    @Test
    public void frontMostEffectWinsTheHitTest() {
        addAt(1000);
        addAt(1000);
        // Both stickers start in the same place; after positions 0 and 1 swap, the one at index 1
        // moves to x = 10, so the centre hits only index 0 and the left edge only index 1.
        editor.changeEffectPosition(0, 1);
        ScaleRotateViewState state = editor.getEffectCache(1).getViewState();
        state.mCenterX = 10;
        editor.applyEffectAt(1, state, player);
        assertEquals(0, editor.locateEffectAt(new Point(200, 150)));
        assertEquals(1, editor.locateEffectAt(new Point(10, 150)));
    }
}

/*
 * Exercises CollageEffectEditor with image overlays on a storyboard of two clips, 4000 and 6000 ms
 * for 10000 ms in all, shown on a 400x300 surface. loadStateToPlayer adds an image file at the
 * playhead, fits it to the surface width at the image's own aspect ratio, runs it to the
 * storyboard end and previews it. Effects are kept in the storyboard, so a new editor on the same
 * storyboard lists them too. Indices, hit tests, ranges and reordering are then checked against
 * that list.
 */
package com.dordeno.jallarix.editor.effects.collage;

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
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import jallarix.engine.base.QEngine;
import jallarix.engine.player.QPreviewView;
import jallarix.engine.storyboard.QStoryboard;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CollageEffectEditorTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private QStoryboard storyboard;
    private EditorPlayerController player;
    private CollageEffectEditor editor;
    private String image;

    @Before
    public void setUp() throws Exception {
        File file = folder.newFile("wide.png");
        // An 800x200 image has a 4:1 ratio, so fitted to the 400-wide surface it becomes 400x100.
        ImageIO.write(new BufferedImage(800, 200, BufferedImage.TYPE_INT_RGB), "png", file);
        image = file.getPath();
        storyboard = new QStoryboard(new QEngine());
        storyboard.addClip("/sdcard/a.mp4", 4000);
        storyboard.addClip("/sdcard/b.mp4", 6000);
        player = new EditorPlayerController(storyboard, new QPreviewView(RuntimeEnvironment.getApplication()));
        player.startPlayer();
        editor = newEditor();
    }

    private CollageEffectEditor newEditor() {
        CollageEffectEditor collage = new CollageEffectEditor();
        collage.init(storyboard, new MSize(400, 300), player);
        return collage;
    }

    @Test
    public void imageRunsFromThePlayheadToTheEndAtItsOwnProportions() {
        player.seekTo(2500, 0);
        ClipEditCache added = editor.loadStateToPlayer(image, null, player, false);
        assertEquals(2500, added.getEffectRange().getmPosition());
        // From 2500 to the 10000 ms end leaves 7500 ms.
        assertEquals(7500, added.getEffectRange().getmTimeLength());
        assertEquals(400, added.getViewState().mWidth, 0.01);
        assertEquals(100, added.getViewState().mHeight, 0.01);
        assertTrue(player.isPlaying());
        // a cached clip keeps its start for the next file
        player.setPlayRange(0, 10000, false, 500);
        assertEquals(2500, editor.loadStateToPlayer(image, null, player, false).getEffectRange().getmPosition());
        editor.clearClipCache();
        player.setPlayRange(0, 10000, false, 500);
        assertEquals(500, editor.loadStateToPlayer(image, null, player, false).getEffectRange().getmPosition());
        // A file that is not an image adds nothing, so three images exist, and a fresh editor
        // reads all three back from the storyboard.
        assertNull(editor.loadStateToPlayer("/sdcard/none.txt", null, player, false));
        assertEquals(3, newEditor().getEffectList().size());
    }

    @Test
    public void selectMoveSetRangeBringToFrontDelete() {
        player.seekTo(1000, 0);
        editor.loadStateToPlayer(image, null, player, false);
        // Clearing the cache between loads gives two images that both start at 1000; pausing stops
        // the preview before hit-testing.
        editor.clearClipCache();
        editor.loadStateToPlayer(image, null, player, false);
        player.onVideoPause();
        // Both images cover the centre and index 1, the later one, wins; y = 10 lies outside a
        // 100-high image centred at y = 150.
        assertEquals(1, editor.getEffectIndexAt(new Point(200, 150)));
        assertEquals(-1, editor.getEffectIndexAt(new Point(200, 10)));

        ScaleRotateViewState moved = editor.getEffectCache(0).getViewState();
        moved.mCenterY = 20;
        // Moving image 0 up to y = 20 makes it hit at y = 10; index 5 does not exist and is
        // rejected.
        assertTrue(editor.applyEffectState(0, moved, player));
        assertFalse(editor.applyEffectState(5, moved, player));
        assertEquals(0, editor.getEffectIndexAt(new Point(200, 10)));

        // applyEffectRange accepts a range inside the storyboard and rejects 9000 + 2000, which
        // passes 10000; updateEffectRange returns false here for both ranges.
        assertTrue(editor.applyEffectRange(0, new Range(1000, 500), player));
        assertFalse(editor.applyEffectRange(0, new Range(9000, 2000), player));
        assertFalse(editor.updateEffectRange(0, new Range(1000, 500)));
        assertFalse(editor.updateEffectRange(0, new Range(9000, 2000)));
        player.setSeekable(true);
        // At 3000 the playhead is past image 0's new range of 1000 to 1500, so nothing is hit
        // there.
        player.seekTo(3000, 0);
        assertEquals(-1, editor.getEffectIndexAt(new Point(200, 10)));

        // Moving image 0 to the last index takes its range with it, so the 1000 + 500 range is now
        // at index 1; removing it leaves the other image running 9000 ms from 1000.
        editor.moveEffect(0, editor.getLastEffectIndex());
        assertEquals(1000, editor.getEffectCache(1).getEffectRange().getmPosition());
        assertEquals(500, editor.getEffectCache(1).getEffectRange().getmTimeLength());
        editor.removeEffect(1, player);
        assertEquals(1, editor.getEffectList().size());
        assertEquals(9000, editor.getEffectCache(0).getEffectRange().getmTimeLength());
    }
}

/*
 * Checks that PreviewClip equality and hash depend only on file path and index, ignoring action,
 * duration and size; null paths equal each other, and objects of other types are never equal.
 */
package com.dordeno.jallarix.editor.gallery.preview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.dordeno.jallarix.common.MSize;

import org.junit.Test;

public class PreviewClipTest {
    @Test
    public void equalityAndHashUseFilePathAndIndexOnly() {
        PreviewClip clip = new PreviewClip("/a.mp4", 1);
        PreviewClip same = new PreviewClip("/a.mp4", 1);
        same.action = 3;
        same.duration = 500;
        same.size = new MSize(640, 360);
        assertEquals(clip, same);
        assertEquals(clip.hashCode(), same.hashCode());
        assertNotEquals(clip, new PreviewClip("/a.mp4", 2));
        assertNotEquals(clip, new PreviewClip("/b.mp4", 1));
        // A null path on only one side gives inequality rather than an exception.
        assertNotEquals(clip, new PreviewClip(null, 1));
        assertEquals(new PreviewClip(null, 1), new PreviewClip(null, 1));
        assertNotEquals(clip, "/a.mp4");
    }
}

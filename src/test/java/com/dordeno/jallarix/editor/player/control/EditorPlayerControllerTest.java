/*
 * Tests EditorPlayerController over two clips of 4000 and 6000 ms, with time advanced by idling
 * the main looper. A play range bounds playback: the player stops at the range end or, when
 * looping, jumps back to its start. Seeks are given as clip index plus offset, kept inside the
 * range, and ignored while seeking is off. Player commands must match an existing effect, and
 * preview touches pause playback and reach the listener only while touch is enabled.
 */
package com.dordeno.jallarix.editor.player.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.dordeno.jallarix.editor.player.command.PlayerCommand;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import jallarix.engine.base.QEngine;
import jallarix.engine.player.QPreviewView;
import jallarix.engine.storyboard.QEffect;
import jallarix.engine.storyboard.QStoryboard;

@RunWith(RobolectricTestRunner.class)
public class EditorPlayerControllerTest {
    private QStoryboard storyboard;
    private QPreviewView preview;
    private EditorPlayerController player;

    @Before
    public void setUp() {
        storyboard = new QStoryboard(new QEngine());
        storyboard.addClip("/sdcard/a.mp4", 4000);
        storyboard.addClip("/sdcard/b.mp4", 6000);
        preview = new QPreviewView(RuntimeEnvironment.getApplication());
        player = new EditorPlayerController(storyboard, preview);
        player.startPlayer();
    }

    private static void play(long ms) {
        // Moving the main looper clock forward drives the playback ticks, so play time advances by
        // the same amount.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void playsWithinTheRangeAndStopsOrLoopsAtItsEnd() {
        List<Integer> times = new ArrayList<>();
        player.setOnTimeChangedListener(times::add);
        // Range start 1000 and length 2000 end at 3000; true starts playback at once.
        player.setPlayRange(1000, 2000, true, 1000);
        assertTrue(player.isPlaying());
        play(1000);
        assertEquals(2000, player.getCurrentPlayerTime());
        // Another 1500 ms would reach 3500, so playback stops at the 3000 range end, and the
        // listener's last time is 3000.
        play(1500);
        assertEquals(3000, player.getCurrentPlayerTime());
        assertFalse(player.isPlaying());
        assertEquals(Integer.valueOf(3000), times.get(times.size() - 1));

        player.setLooping(true, 0);
        // With looping on, playing from the end restarts at the range start.
        player.onVideoPlay();
        assertEquals("starts again at the range start", 1000, player.getCurrentPlayerTime());
        // 2400 ms from 1000 reaches 3000 after 2000 ms and wraps to 1000 + 400 = 1400.
        play(2400);
        assertTrue(player.isPlaying());
        assertEquals(1400, player.getCurrentPlayerTime());
        player.stopPlayer();
        // After stopPlayer, play requests are ignored.
        player.onVideoPlay();
        assertFalse("not started", player.isPlaying());
    }

    @Test
    public void seeksInsideTheRangeOnlyWhenSeekable() {
        // The second argument picks the clip: 500 into clip 1 is 4000 + 500 = 4500.
        player.seekTo(500, 1);
        assertEquals(4500, player.getCurrentPlayerTime());
        player.setPlayRange(1000, 2000, false, 0);
        assertEquals(1000, player.getCurrentPlayerTime());
        assertFalse(player.isPlaying());
        // Inside the 1000 to 3000 range, 4500 is clamped to the range end of 3000.
        player.seekTo(500, 1);
        assertEquals(3000, player.getCurrentPlayerTime());
        player.setSeekable(false);
        // With seeking off, the position stays where it was.
        player.seekTo(1500, 0);
        assertEquals(3000, player.getCurrentPlayerTime());

        player.setPlayRange(0, 10000, false, 0);
        int[] clip = {-1};
        // 5000 falls in clip 1, which runs from 4000 to 10000, so the callback receives 1, and
        // playback does not start.
        player.startPlayback(5000, index -> clip[0] = index, true);
        assertEquals(1, clip[0]);
        assertEquals(5000, player.getCurrentPlayerTime());
        assertFalse(player.isPlaying());
    }

    @Test
    public void commandsMustNameAnEffectAndTouchFollowsTheFlags() {
        // Only the command whose last two arguments match the single added effect, 0 and 8, is
        // accepted.
        storyboard.getEffects(8).add(new QEffect());
        assertTrue(player.addClip(new PlayerCommand(1, 0, 8)));
        assertFalse(player.addClip(new PlayerCommand(1, 1, 8)));
        assertFalse(player.addClip(new PlayerCommand(1, 0, 20)));

        int[] touches = {0};
        // The listener counts touches and always consumes them.
        player.setOnPreviewTouchListener((v, e) -> ++touches[0] > 0);
        player.setTouchDownPausable(true);
        player.onVideoPlay();
        MotionEvent down = MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 5, 5, 0);
        // With touch-down pausing on, a down event is consumed and pauses playback.
        assertTrue(preview.dispatchTouchEvent(down));
        assertFalse(player.isPlaying());
        player.setTouchEnabled(false);
        // With touch disabled the event no longer reaches the listener, so the count stays at 1.
        preview.dispatchTouchEvent(down);
        assertEquals(1, touches[0]);
    }
}

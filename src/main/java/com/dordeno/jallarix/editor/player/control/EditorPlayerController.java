/*
 * Plays the storyboard by running a timer on the main thread. onVideoPlay posts the frame runnable
 * every FRAME_MS, and each frame moves the playhead by the real time that has passed, loops or
 * stops at the range end, and sends the time to the preview and the listener through showTime. The
 * player goes from IDLE to READY on startPlayer, from READY to PLAYING on onVideoPlay, back to
 * READY when paused, and back to IDLE on stopPlayer. Seeks are kept inside the play range. Effect
 * commands only make the preview redraw.
 */
package com.dordeno.jallarix.editor.player.control;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.dordeno.jallarix.common.MSize;
import com.dordeno.jallarix.editor.player.clip.model.PlayerClip;
import com.dordeno.jallarix.editor.player.command.PlayerCommand;

import jallarix.engine.player.QPreviewView;
import jallarix.engine.storyboard.QStoryboard;

/**
 * The editor's player: plays the storyboard on the preview view, on the main thread, within a play
 * range (the whole storyboard until one is set). Times are storyboard times in milliseconds.
 */
public class EditorPlayerController implements PlayerController {
    public static final int STATE_IDLE = 0;
    public static final int STATE_READY = 1;
    public static final int STATE_PLAYING = 2;

    /**
     * The gap between frames, about 25 frames per second. Each frame advances by the time that has
     * really passed, so a late frame does not slow playback down.
     */
    private static final int FRAME_MS = 40;

    /**
     * Told each time the player's time changes.
     */
    public interface OnTimeChangedListener {
        void onTimeChanged(int time);
    }

    private final QStoryboard storyboard;
    private final QPreviewView previewView;
    /**
     * Bound to the main looper, so frames run on the thread that touches the views.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Held as one Runnable because removeCallbacks cancels only the same object that was posted.
     */
    private final Runnable frame = this::nextFrame;

    private int state = STATE_IDLE;
    private int time;
    /**
     * Set from the storyboard duration when the controller is built; only setPlayRange changes it
     * after that.
     */
    private int rangeStart;
    private int rangeLength;
    /**
     * The uptime of the last frame, used to measure how much time each frame should add.
     */
    private long lastFrameAt;
    private boolean looping;
    private boolean seekable = true;
    private boolean touchEnabled = true;
    private boolean touchDownPausable;
    private View.OnTouchListener previewTouchListener;
    private OnTimeChangedListener timeListener;

    public EditorPlayerController(QStoryboard storyboard, QPreviewView previewView) {
        this.storyboard = storyboard;
        this.previewView = previewView;
        rangeLength = storyboard.getDuration();
        previewView.setStoryboard(storyboard);
        // Preview touches go through onPreviewTouch, so the enable and pause rules apply before
        // the screen's listener sees them.
        previewView.setOnTouchListener(this::onPreviewTouch);
    }

    /**
     * Gets the touches of the preview while touch is enabled.
     */
    public void setOnPreviewTouchListener(View.OnTouchListener listener) {
        // Only one listener is kept, and setting a new one replaces the old.
        previewTouchListener = listener;
    }

    public void setOnTimeChangedListener(OnTimeChangedListener listener) {
        timeListener = listener;
    }

    private boolean onPreviewTouch(View view, MotionEvent event) {
        if (!touchEnabled) {
            return false;
        }
        if (touchDownPausable && event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // The player pauses on the finger going down, and the event is still passed on to the
            // listener.
            onVideoPause();
        }
        // With no listener the touch is not consumed.
        return previewTouchListener != null && previewTouchListener.onTouch(view, event);
    }

    private void showTime(int newTime) {
        // The only place where the playhead changes, so the preview and the listener always agree
        // with time.
        time = newTime;
        previewView.showTime(time);
        if (timeListener != null) {
            timeListener.onTimeChanged(time);
        }
    }

    private void nextFrame() {
        long now = SystemClock.uptimeMillis();
        // With time at 1000 and the last frame 43 ms ago, the next time is 1043.
        int next = time + (int) (now - lastFrameAt);
        lastFrameAt = now;
        int rangeEnd = rangeStart + rangeLength;
        // With a range of 0 to 5000, a next time of 5010 jumps back to 0 when looping and drops
        // the extra 10 ms. Without looping, the player shows 5000 and pauses.
        if (next >= rangeEnd) {
            if (looping) {
                next = rangeStart;
            } else {
                showTime(rangeEnd);
                onVideoPause();
                return;
            }
        }
        showTime(next);
        // The frame posts itself again; the chain ends only through removeCallbacks in
        // onVideoPause.
        handler.postDelayed(frame, FRAME_MS);
    }

    @Override
    public int getCurrentPlayerTime() {
        return time;
    }

    @Override
    public int getPlayerState() {
        return state;
    }

    /**
     * The stand-in renderer plays no sound, so there is no volume to set.
     */
    @Override
    public void setVolume(int status) {
    }

    /**
     * Moves the playhead to this storyboard time, as seekTo does.
     */
    @Override
    public void setProgress(int progress) {
        // Like seekTo, it is ignored while the player is not seekable and is kept inside the play
        // range.
        seekTo(progress, 0);
    }

    @Override
    public void releasePlayer() {
        // Stopping first cancels any pending frame, and its reset to the range start still reaches
        // the time listener before the listeners are cleared.
        stopPlayer();
        previewView.setOnTouchListener(null);
        previewTouchListener = null;
        timeListener = null;
    }

    @Override
    public void onVideoPause() {
        // Any posted frame is cancelled whatever the state, but only PLAYING drops to READY, so
        // pausing an idle player leaves it idle.
        handler.removeCallbacks(frame);
        if (state == STATE_PLAYING) {
            state = STATE_READY;
        }
    }

    /**
     * Plays from the playhead, or from the range start when the playhead is at the range end. Does
     * nothing before startPlayer.
     */
    @Override
    public void onVideoPlay() {
        if (state != STATE_READY) {
            return;
        }
        // With a range of 0 to 5000 and the playhead at 5000, playback starts again at 0.
        if (time >= rangeStart + rangeLength) {
            showTime(rangeStart);
        }
        state = STATE_PLAYING;
        // The clock is reset so that the paused time is not counted in the first frame.
        lastFrameAt = SystemClock.uptimeMillis();
        handler.postDelayed(frame, FRAME_MS);
    }

    /**
     * With replay, playback starts again at the range start when it reaches the range end. The
     * range is the whole storyboard's or the one setPlayRange gave, so the clip index is not used.
     */
    @Override
    public void setLooping(boolean replay, int clipIndex) {
        looping = replay;
    }

    @Override
    public void setSeekable(boolean enable) {
        seekable = enable;
    }

    @Override
    public void setTouchDownPausable(boolean pausable) {
        touchDownPausable = pausable;
    }

    /**
     * Moves the playhead to this time of the clip, kept inside the play range. Ignored while the
     * player is not seekable.
     */
    @Override
    public void seekTo(int timeStamp, int clipIndex) {
        if (!seekable) {
            return;
        }
        // The clip's storyboard start plus the offset: if clip 1 starts at 4000, a time stamp of
        // 500 gives 4500, which becomes 3000 when the range ends at 3000.
        showTime(clamp(storyboard.getClipStart(clipIndex) + timeStamp));
    }

    private int clamp(int newTime) {
        // With a range starting at 1000 and lasting 2000, 500 becomes 1000, 1500 stays 1500 and
        // 4000 becomes 3000.
        return Math.max(rangeStart, Math.min(rangeStart + rangeLength, newTime));
    }

    /**
     * Callers pass (start, length, clipTime, seekTime): playback is kept to the range from start
     * for length ms and the playhead goes to seekTime (kept inside the range). With clipTime the
     * range previews an effect's segment and plays at once; without it the playing state stays.
     */
    @Override
    public void setPlayRange(int start, int length, boolean clipTime, int seekTime) {
        // The range is not checked against the storyboard. Frames that are already playing use the
        // new range from their next tick.
        rangeStart = start;
        rangeLength = length;
        showTime(clamp(seekTime));
        if (clipTime) {
            // onVideoPlay acts only in READY, so clipTime neither starts an idle player nor
            // restarts one that is already playing.
            onVideoPlay();
        }
    }

    @Override
    public void setClipEnabled(int clipIndex, boolean enabled) {
        previewView.setClipEnabled(clipIndex, enabled);
    }

    @Override
    public boolean isValidSize(MSize mSize) {
        return mSize != null && mSize.width > 0 && mSize.height > 0;
    }

    @Override
    public void setTouchEnabled(boolean touchEnabled) {
        this.touchEnabled = touchEnabled;
    }

    /**
     * Makes the player ready to play, showing the playhead.
     */
    @Override
    public void startPlayer() {
        if (state == STATE_IDLE) {
            // Calling it from READY or PLAYING keeps that state and only redraws the playhead.
            state = STATE_READY;
        }
        showTime(time);
    }

    /**
     * Stops playback and puts the playhead back at the range start.
     */
    @Override
    public void stopPlayer() {
        onVideoPause();
        // Pausing first moves PLAYING to READY and cancels the frame; the state is then forced to
        // IDLE.
        state = STATE_IDLE;
        showTime(rangeStart);
    }

    @Override
    public boolean isPlaying() {
        return state == STATE_PLAYING;
    }

    /**
     * Takes a PlayerCommand: redraws the preview and returns true when the command names an effect
     * of the storyboard.
     */
    @Override
    public <E extends PlayerClip> boolean addClip(E clip) {
        if (!(clip instanceof PlayerCommand)) {
            return false;
        }
        PlayerCommand command = (PlayerCommand) clip;
        // Only the index is checked, against the group's current effects; the command number is
        // not read, so every command redraws in the same way.
        if (command.index < 0 || command.index >= storyboard.getEffects(command.group).size()) {
            return false;
        }
        previewView.invalidate();
        return true;
    }

    @Override
    public int getPlayRangeStart() {
        return rangeStart;
    }

    /**
     * Moves the playhead to this storyboard time, hands the index of the clip playing there to the
     * listener, then plays unless isPausePlayer.
     */
    @Override
    public void startPlayback(int time, SeekListener seekListener, boolean isPausePlayer) {
        showTime(clamp(time));
        // Uses the field, the clamped time, because the time parameter hides it. seekListener must
        // not be null.
        seekListener.onSeek(storyboard.getClipIndexAt(this.time));
        if (isPausePlayer) {
            onVideoPause();
        } else {
            onVideoPlay();
        }
    }

    @Override
    public <E extends PlayerClip> void removeClip(E clip) {
        // Redraws whatever clip is passed in.
        previewView.invalidate();
    }
}

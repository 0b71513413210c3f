/*
 * Declares what a video player offers the editor: its lifecycle, playback control such as seeking,
 * looping, play ranges, volume and progress, touch behaviour, and generic adding and removing of
 * any PlayerClip subtype. Seeks and loops name a clip index, and startPlayback takes a
 * SeekListener whose callback receives a composite index.
 */
package com.dordeno.jallarix.editor.player.control;

import com.dordeno.jallarix.common.MSize;
import com.dordeno.jallarix.editor.player.clip.model.PlayerClip;

public interface PlayerController {
    int getCurrentPlayerTime();

    int getPlayerState();

    void setVolume(int status);

    void setProgress(int progress);

    void releasePlayer();

    void onVideoPause();

    void onVideoPlay();

    void setLooping(boolean replay, int clipIndex);

    void setSeekable(boolean enable);

    void setTouchDownPausable(boolean pausable);

    void seekTo(int timeStamp, int clipIndex);

    void setPlayRange(int rangeStart, int rangeEnd, boolean clipTime, int compositeIndex);

    void setClipEnabled(int clipIndex, boolean enabled);

    boolean isValidSize(MSize mSize);

    void setTouchEnabled(boolean touchEnabled);

    void startPlayer();

    void stopPlayer();

    boolean isPlaying();

    <E extends PlayerClip> boolean addClip(E clip);

    int getPlayRangeStart();

    void startPlayback(int time, SeekListener seekListener, boolean isPausePlayer);

    <E extends PlayerClip> void removeClip(E clip);
}

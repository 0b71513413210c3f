/*
 * Holds one album entry's path, duration and video flag. Because it is Serializable, it can travel
 * in an Intent or Bundle as an extra.
 */
package com.dordeno.jallarix.picker.album;

import java.io.Serializable;

/**
 * One picture or video of an album.
 */
public class MediaItem implements Serializable {
    public String path;
    public long duration;
    public boolean isVideo;

    public MediaItem(String path, long duration, boolean isVideo) {
        this.path = path;
        this.duration = duration;
        this.isVideo = isVideo;
    }
}

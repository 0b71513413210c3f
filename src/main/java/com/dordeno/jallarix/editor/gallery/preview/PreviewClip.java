/*
 * Describes one preview clip by file path and index, with size, action and a zero-default duration
 * carried alongside. Equality and hashing use only path and index, and two null paths count as
 * equal.
 */
package com.dordeno.jallarix.editor.gallery.preview;

import com.dordeno.jallarix.common.MSize;

public class PreviewClip {

    public String filePath;
    public int index;

    public int action;
    public MSize size;

    public int duration = 0;

    public PreviewClip() {
    }

    public PreviewClip(String filePath, int index) {
        this.filePath = filePath;
        this.index = index;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        PreviewClip that = (PreviewClip) o;

        if (index != that.index) return false;
        return filePath != null ? filePath.equals(that.filePath) : that.filePath == null;

    }

    @Override
    public int hashCode() {
        int result = filePath != null ? filePath.hashCode() : 0;
        // A path hash of 7 with index 2 gives 31*7+2 = 219.
        result = 31 * result + index;
        return result;
    }
}

/*
 * Notifies a listener when an album is chosen or the choice is cleared.
 */
package com.dordeno.jallarix.picker.callback;

import com.dordeno.jallarix.picker.album.AlbumInfo;

public interface AlbumCallback {
    void onAlbumSelected(AlbumInfo item);

    void onAlbumCleared();
}

/*
 * Declares a picker view's hooks for the start and end of loading, showing media items, handling a
 * result and showing a message.
 */
package com.dordeno.jallarix.picker.callback;

import com.dordeno.jallarix.picker.album.MediaItem;
import java.util.List;

public interface PickerView {
    void onLoadStart();

    void onLoadEnd();

    void showAlbums(List<MediaItem> items);

    boolean handleResult(int executorId,
                         int albumId,
                         String childId);

    void showMessage(boolean requestPermissionResno,
                     String errorMsg);

    void setMode(int albumId);
}

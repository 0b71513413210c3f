package com.dordeno.jallarix.interaction;

import android.app.Activity;
import android.content.Intent;

import com.dordeno.jallarix.common.model.TODOParamModel;
import com.dordeno.jallarix.editor.gallery.GalleryActivity;

/**
 * Opens the gallery. The gallery reads the todo's code: photos for 408, videos for the others.
 */
public class GalleryTodoHandler {

    public static void handle(Activity activity, int todoCode, TODOParamModel todo, boolean useNewGallery) {
        Intent intent = new Intent(activity, GalleryActivity.class);
        intent.putExtra(GalleryActivity.EXTRA_NEW_GALLERY, useNewGallery);
        TodoIntents.start(activity, intent, todo, null);
    }
}

package com.dordeno.jallarix.interaction;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import com.dordeno.jallarix.common.model.TODOParamModel;

/**
 * 120 opens this app's page in the system settings; the other pages are not part of this
 * program, so their url is opened, if they have one.
 */
public class HomeTodoHandler {

    public static void handle(Activity activity, TODOParamModel todo, Bundle bundle) {
        // Code 120 returns right after starting the settings page, so its parameter is never read
        // as a url.
        if (todo.mTODOCode == 120) {
            activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", activity.getPackageName(), null)));
            return;
        }
        TodoIntents.openUrl(activity, todo);
    }
}

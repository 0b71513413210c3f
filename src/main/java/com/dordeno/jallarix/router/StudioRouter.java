/*
 * Starts StudioActivity from the given activity, passing magicCode as the long extra named
 * IntentMagicCode.
 */
package com.dordeno.jallarix.router;

import android.app.Activity;
import android.content.Intent;

import com.dordeno.jallarix.studio.StudioActivity;

public class StudioRouter {

    public static void launchStudioActivity(Activity activity, long magicCode) {
        Intent intent = new Intent(activity, StudioActivity.class);
        intent.putExtra("IntentMagicCode", magicCode);
        activity.startActivity(intent);
    }
}

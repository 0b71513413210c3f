/*
 * Stand-in for the exit dialog library (com.xoxoxo.exit.ExitAdDialog); it and its ad network are
 * not part of this program. loadAd has no network to load from and only logs the request; show
 * asks whether to exit: Exit finishes the activity, Cancel keeps it.
 */
package com.xoxoxo.exit;

import android.app.Activity;
import android.app.AlertDialog;
import android.util.Log;

public class ExitAdDialog {

    public static void loadAd(Activity activity) {
        Log.i("ExitAdDialog", "exit ad requested: no ad network here");
    }

    public static void show(Activity activity) {
        new AlertDialog.Builder(activity)
                .setMessage("Exit the app?")
                .setPositiveButton("Exit", (dialog, which) -> activity.finish())
                .setNegativeButton("Cancel", null)
                .show();
    }
}

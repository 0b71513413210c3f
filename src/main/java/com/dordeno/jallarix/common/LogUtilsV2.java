/*
 * Writes info messages to Logcat under one fixed "JallaRix" tag.
 */
package com.dordeno.jallarix.common;

import android.util.Log;

public class LogUtilsV2 {
    private static final String TAG = "JallaRix";

    public static void i(String msg) {
        Log.i(TAG, msg);
    }
}

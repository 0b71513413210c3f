/*
 * Gives each caught exception two records: a Logcat error with its stack trace, and a LogModel at
 * ERROR level, stamped with the current time and passed to RescueManager.saveLog.
 */
package com.dordeno.jallarix.crash;

import android.util.Log;

import com.dordeno.rescue.RescueManager;
import com.dordeno.rescue.model.LogModel;

/**
 * Records exceptions that the app catches and goes on from.
 */
public class CrashLogger {
    private static final String TAG = "CrashLogger";

    /**
     * Writes the exception to Logcat and keeps it, with its stack trace, in the rescue log.
     */
    public static void logException(Throwable e) {
        Log.e(TAG, "caught exception", e);
        RescueManager.saveLog(new LogModel(Log.ERROR, TAG, Log.getStackTraceString(e),
                System.currentTimeMillis()));
    }
}

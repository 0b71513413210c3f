/*
 * Process-wide event sink reached through getInstance.
 */
package com.jallarix.api;

import android.util.Log;

import java.util.Map;

/**
 * The SDK's event reports. The analytics backend is not part of this program, so each event is
 * logged with its name and values.
 */
public class Analytics {

    private static final Analytics INSTANCE = new Analytics();

    public static Analytics getInstance() {
        return INSTANCE;
    }

    public void onAliEvent(String eventName, Map<String, String> values) {
        // With eventName share and values {from=home}, the log line reads "share {from=home}"; a
        // null map prints as null.
        Log.i("Analytics", eventName + " " + values);
    }
}

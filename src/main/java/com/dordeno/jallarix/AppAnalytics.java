/*
 * Gives the app one shared analytics entry point: getInstance returns a single AppAnalytics, and
 * its one AnalyticsService writes each key-value event to Logcat at info level under the
 * AppAnalytics tag, as the event name followed by the map's string form.
 */
package com.dordeno.jallarix;

import android.content.Context;
import android.util.Log;

import java.util.Map;

/**
 * The app's analytics. The analytics backend is not part of this program, so its service logs
 * each event with its name and values.
 */
public class AppAnalytics {
    private static final AppAnalytics INSTANCE = new AppAnalytics();

    private final AnalyticsService analyticsService = new AnalyticsService();

    public static AppAnalytics getInstance() {
        return INSTANCE;
    }

    public AnalyticsService getAnalyticsService() {
        return analyticsService;
    }

    public static class AnalyticsService {
        public static final String TAG = "AppAnalytics";

        public void onKVEvent(Context context, String name, Map<String, ?> values) {
            Log.i(TAG, name + " " + values);
        }
    }
}

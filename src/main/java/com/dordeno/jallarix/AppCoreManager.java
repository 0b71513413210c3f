/*
 * Holds the app-wide pieces that screens reach through getInstance: one AppMiscListener and one
 * AppCallback, both made once with the singleton. Activities call onCreate and onDestroy as a
 * pair, so MagicCode holds the shared EditorEngine under an activity's hash code only while that
 * activity lives. handleEvent turns a screen event into an AppAnalytics record.
 */
package com.dordeno.jallarix;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.dordeno.jallarix.common.MagicCode;
import com.dordeno.jallarix.sdk.utils.engine.EditorEngine;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's core: its start-up listener, its callback, and the engine handed to each screen.
 */
public class AppCoreManager {
    private static final AppCoreManager INSTANCE = new AppCoreManager();

    private final AppMiscListener miscListener = new AppMiscListener();
    private final AppCallback appCallback = new AppCallback();

    public static AppCoreManager getInstance() {
        return INSTANCE;
    }

    public AppMiscListener getMiscListener() {
        return miscListener;
    }

    public AppCallback getAppCallback() {
        return appCallback;
    }

    /**
     * Hands the app's engine to this activity, under "APPEngineObject" for its hash code.
     */
    public void onCreate(Activity activity) {
        // The hash code, widened to long, is the owner id MagicCode keys by, so a reader asking
        // for "APPEngineObject" with the same id gets this same engine instance.
        MagicCode.setMagicParam(activity.hashCode(), "APPEngineObject", EditorEngine.getInstance());
    }

    /**
     * Nothing to restore: the engine handed over in onCreate stays until onDestroy.
     */
    public void onResume(Activity activity) {
    }

    public void onDestroy(Activity activity) {
        // Null removes the key, and MagicCode drops the owner's map once it is empty, so a
        // destroyed activity leaves no entry behind.
        MagicCode.setMagicParam(activity.hashCode(), "APPEngineObject", null);
    }

    /**
     * Records the event through AppAnalytics; activity may be null.
     */
    public void handleEvent(Activity activity, String event, Object param) {
        // The fallback is the application object, which is only set once
        // VivaBaseApplication.onCreate has run.
        Context context = activity != null ? activity : VivaBaseApplication.getInstance();
        Map<String, String> values = new HashMap<>();
        // With a null param the event is recorded with an empty map; otherwise param becomes a
        // single "param" entry in its String.valueOf form.
        if (param != null) {
            values.put("param", String.valueOf(param));
        }
        AppAnalytics.getInstance().getAnalyticsService().onKVEvent(context, event, values);
    }

    /**
     * What the app offers its screens.
     */
    public static class AppCallback {

        /**
         * A mail to feedback that carries the id.
         */
        public void feedback(Activity activity, long id) {
            Intent intent = new Intent(Intent.ACTION_SENDTO,
                    Uri.parse("mailto:" + activity.getString(R.string.feedback_email)));
            intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.feedback_subject, id));
            activity.startActivity(intent);
        }
    }
}

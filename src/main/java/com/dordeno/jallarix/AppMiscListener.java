/*
 * Runs the app's start-up steps on request. onRouterClientConfigure fills the static SdkConfig,
 * then makes and keeps the ApiClient and raises rootConfigInited so callers can tell configuration
 * has happened. The client and its request thread are made only after every SdkConfig setter has
 * run. onActivityStateChanged reports screen states to AppAnalytics, and startEditorTemplateInit
 * registers the built-in templates with the engine.
 */
package com.dordeno.jallarix;

import android.app.Activity;
import android.content.Context;

import com.dordeno.jallarix.videoeditor.engine.EngineInitializer;
import com.jallarix.api.ApiClient;
import com.jallarix.api.SdkConfig;

import java.util.HashMap;
import java.util.Map;

/**
 * Start-up work of the app: the social API client's configuration, the screens' states, and the
 * engine's built-in templates.
 */
public class AppMiscListener {

    /**
     * The keys of ApiClient's URL map, one for each service it calls.
     */
    private static final String[] URL_KEYS = {
            "a", "ad", "d", "g", "h", "m", "p", "push", "r", "s", "search", "t", "u", "v", "y"
    };

    /**
     * Turns true in onRouterClientConfigure and is never set back to false.
     */
    private boolean rootConfigInited;

    /**
     * The app's ApiClient, null until onRouterClientConfigure.
     */
    ApiClient apiClient;

    public boolean isRootConfigInited() {
        return rootConfigInited;
    }

    public ApiClient getApiClient() {
        return apiClient;
    }

    /**
     * Fills SdkConfig from the app's settings and the arguments, makes the app's ApiClient and,
     * off the main thread, asks for the DUID and the device hash and reports the device. extra is
     * not used by this program (its one caller passes null).
     */
    public void onRouterClientConfigure(Context context, boolean debug, String countryCode,
                                        String languageCode, Object extra) {
        Context app = context.getApplicationContext();
        SdkConfig.setAppContext(app);
        SdkConfig.setAppKey(app.getString(R.string.social_app_key));
        SdkConfig.setAppSecret(app.getString(R.string.social_app_secret));
        SdkConfig.setProductId(app.getString(R.string.social_product_id));
        SdkConfig.setJallaRixID(app.getString(R.string.social_jallarix_id));
        SdkConfig.setCountryCode(countryCode);
        SdkConfig.setLanguageCode(languageCode);
        SdkConfig.setDebugEnabled(debug);
        // Each key becomes a path under the one server address; for a server value S, the key
        // "push" maps to S + "/push".
        String serverUrl = app.getString(R.string.social_server_url);
        Map<String, String> urlMap = new HashMap<>();
        for (String key : URL_KEYS) {
            urlMap.put(key, serverUrl + "/" + key);
        }
        SdkConfig.setSocialURLMap(urlMap);

        final ApiClient client = new ApiClient(null);
        // The field is set and the flag raised before the thread starts, so getApiClient returns
        // this client even while its three requests are still running.
        apiClient = client;
        rootConfigInited = true;
        // The three requests run in this order on a new thread, one per call of this method, which
        // keeps the network work off the caller's thread.
        new Thread(() -> {
            client.requestDuid();
            client.requestDeviceHash();
            client.reportDeviceInfo();
        }).start();
    }

    /**
     * Records the screen's new state through AppAnalytics.
     */
    public void onActivityStateChanged(Activity activity, String state) {
        Map<String, String> values = new HashMap<>();
        // The simple class name, e.g. "CameraActivity", identifies the screen in the recorded
        // values.
        values.put("activity", activity.getClass().getSimpleName());
        values.put("state", state);
        AppAnalytics.getInstance().getAnalyticsService().onKVEvent(activity, "Activity_State", values);
    }

    /**
     * Hands AssetPaths' built-in templates to the engine; the home screen starts it later.
     */
    public void startEditorTemplateInit(Context context) {
        EngineInitializer.addTemplates();
    }

    /**
     * The app holds no location permission (see the manifest), so there is no location to record.
     */
    public void recordLocation(boolean flag1, boolean flag2) {
    }
}

/*
 * Reads and writes the app's settings in one private SharedPreferences file named "app_settings".
 * The file is looked up through the Application on every call, so these methods must not be used
 * before VivaBaseApplication.onCreate has run.
 */
package com.dordeno.jallarix.common;

import android.content.Context;
import android.content.SharedPreferences;

import com.dordeno.jallarix.VivaBaseApplication;

/**
 * The app's settings, over SharedPreferences.
 */
public class AppPreferencesSetting {
    private static final AppPreferencesSetting INSTANCE = new AppPreferencesSetting();

    public static AppPreferencesSetting getInstance() {
        return INSTANCE;
    }

    private static SharedPreferences prefs() {
        return VivaBaseApplication.getInstance().getSharedPreferences("app_settings", Context.MODE_PRIVATE);
    }

    public int getAppSettingInt(String key, int defValue) {
        return prefs().getInt(key, defValue);
    }

    public boolean getAppSettingBoolean(String key, boolean defValue) {
        return prefs().getBoolean(key, defValue);
    }

    public void setAppSettingInt(String key, int value) {
        // apply updates memory at once and writes to disk in the background, so the call gives no
        // success result.
        prefs().edit().putInt(key, value).apply();
    }
}

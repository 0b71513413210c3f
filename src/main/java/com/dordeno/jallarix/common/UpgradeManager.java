/*
 * Stores the given Context in a static field; each setContext call replaces the previous one.
 */
package com.dordeno.jallarix.common;

import android.content.Context;

/**
 * The app's upgrade helper; it keeps the application context it is given.
 */
public class UpgradeManager {
    private static Context sContext;

    public static void setContext(Context context) {
        sContext = context;
    }
}

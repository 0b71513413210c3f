/*
 * Static helpers for app-wide calls; fetch hands straight over to the RxConfigApp singleton's
 * fetch.
 */
package com.dordeno.jallarix.app.v2.support;

import android.content.Context;

import com.rxconfig.app.RxConfigApp;

/**
 * App-wide support calls.
 */
public class VSApp {

    /**
     * Starts the fetch of the remote config that the screens read through RxConfigApp.
     */
    public static void fetch(Context context) {
        RxConfigApp.get().fetch();
    }
}

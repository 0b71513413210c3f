/*
 * Keeps a static record of which native library sets have been asked for. The set's add returns
 * true only for a first request, so a repeated number neither logs again nor throws.
 */
package com.dordeno.jallarix.common;

import android.content.Context;
import android.util.Log;

import java.util.HashSet;
import java.util.Set;

/**
 * Loads the engine's native libraries. There is no native engine in this program, so a load
 * request is recorded (and logged once per library set) and never throws.
 */
public class LoadLibraryMgr {
    private static final String TAG = "LoadLibraryMgr";

    private static Context sContext;
    private static final Set<Integer> sRequested = new HashSet<>();

    public static void setContext(Context context) {
        sContext = context;
    }

    /**
     * Synchronized so that two threads asking for the same number log it only once.
     */
    public static synchronized void loadLibrary(int libraries) {
        if (sRequested.add(libraries)) {
            Log.i(TAG, "native library set " + libraries + " requested: no native engine here");
        }
    }
}

/*
 * Holds the single QEngine the app shares and builds its parameters from SdkSettings.
 */
package com.dordeno.jallarix.sdk.utils.engine;

import com.dordeno.jallarix.sdk.config.SdkSettings;

import jallarix.engine.base.QEngine;

/**
 * The app's one video engine.
 */
public class EditorEngine {
    private static final EditorEngine INSTANCE = new EditorEngine();

    private final QEngine engine = new QEngine();

    public static EditorEngine getInstance() {
        return INSTANCE;
    }

    public QEngine getEngine() {
        return engine;
    }

    /**
     * The engine's parameters, from SdkSettings.
     */
    public QEngine.Param getEngineParam() {
        // A new Param on each call picks up the current SdkSettings values, and a caller may
        // change it without touching another caller's copy.
        QEngine.Param param = new QEngine.Param();
        param.playbackSpeed = SdkSettings.playbackSpeed;
        param.hwEncodeEnabled = SdkSettings.hwEncodeEnabled;
        param.hwDecodeEnabled = SdkSettings.hwDecodeEnabled;
        param.locale = SdkSettings.mLocale;
        return param;
    }
}

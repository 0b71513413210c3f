/*
 * Holds process-wide mutable settings as public static fields: playback speed starting at 1.0,
 * five switches starting false, and a locale starting as Chinese.
 */
package com.dordeno.jallarix.sdk.config;

import java.util.Locale;

public class SdkSettings {
    public static float playbackSpeed = 1.0f;
    public static boolean debugEnabled = false;
    public static boolean hwEncodeEnabled = false;
    public static boolean hwDecodeEnabled = false;
    public static boolean trimEnabled = false;
    public static boolean sdcardEnabled = false;
    public static Locale mLocale = Locale.CHINESE;
}

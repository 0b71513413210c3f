/*
 * Static, process-wide settings store for the social SDK. Named values live in one concurrent map,
 * so setters and readers on different threads need no lock. Each setter writes a fixed key.
 * getParameter casts to String, so it may only be used for keys whose setters take a String; the
 * URL map, the context and the append flag must be read with getObjectParameter. The debug flag
 * and the timeouts are kept apart from the map.
 */
package com.jallarix.api;

import android.content.Context;
import android.util.Log;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The social SDK's settings, kept by name. The app's start code fills them through the setters;
 * ApiClient reads them through getParameter and getObjectParameter.
 */
public class SdkConfig {

    /**
     * ConcurrentHashMap rejects null values, which is why setParameter turns a null into a
     * removal.
     */
    private static final Map<String, Object> PARAMS = new ConcurrentHashMap<>();

    /**
     * Connection and read timeouts in milliseconds, fixed at 10 s and 20 s; no setter changes
     * them.
     */
    private static final int CONNECTION_TIMEOUT_MS = 10000;

    private static final int SOCKET_TIMEOUT_MS = 20000;

    private static volatile boolean debugEnabled;

    public static String getParameter(String name) {
        return (String) PARAMS.get(name);
    }

    public static Object getObjectParameter(String name) {
        return PARAMS.get(name);
    }

    /**
     * A null value removes the parameter.
     */
    private static void setParameter(String name, Object value) {
        if (value == null) {
            PARAMS.remove(name);
        } else {
            PARAMS.put(name, value);
        }
    }

    public static void setAppContext(Context context) {
        setParameter("AppContext", context);
    }

    public static void setAppKey(String appKey) {
        setParameter("AppKey", appKey);
    }

    public static void setAppSecret(String appSecret) {
        setParameter("AppSecret", appSecret);
    }

    public static void setProductId(String productId) {
        setParameter("ProductId", productId);
    }

    /**
     * The app's own id, sent as the first parameter of the device calls.
     */
    public static void setJallaRixID(String jallarixId) {
        setParameter("JallaRixID", jallarixId);
    }

    public static void setCountryCode(String countryCode) {
        setParameter("CountryCode", countryCode);
    }

    /**
     * Wins over the default locale when non-empty.
     */
    public static void setLanguageCode(String languageCode) {
        setParameter("LanguageCode", languageCode);
    }

    /**
     * Server URLs by API key ("a", "d", "s", ...).
     */
    public static void setSocialURLMap(Map<String, String> urlMap) {
        // The caller's map is stored itself, not a copy, so later changes to it show through.
        setParameter("SocialURLMap", urlMap);
    }

    /**
     * Whether the method name is appended to the server URL as a last path segment (the default).
     */
    public static void setAppendMethodName(boolean append) {
        // Stored as a Boolean under the key SetMethodName, so it is read back with
        // getObjectParameter.
        setParameter("SetMethodName", append);
    }

    public static void setDebugEnabled(boolean enabled) {
        // Kept outside the map, so it is never absent and reads as false until set.
        debugEnabled = enabled;
    }

    public static boolean isDebugEnabled() {
        return debugEnabled;
    }

    public static int getConnectionTimeout() {
        return CONNECTION_TIMEOUT_MS;
    }

    public static int getSocketTimeout() {
        return SOCKET_TIMEOUT_MS;
    }

    public static void log(String tag, String msg) {
        // Writes at debug level whatever isDebugEnabled says; checking the flag is left to
        // callers.
        Log.d(tag, msg);
    }
}

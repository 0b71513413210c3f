/*
 * Gathers device facts for reporting, using static lookups on Build and on Android system
 * services. Each lookup is guarded by a permission check through granted, so a missing permission
 * yields an empty string instead of an exception. The phone lookups share the telephony helper,
 * which returns null without READ_PHONE_STATE. They also catch SecurityException for the cases
 * where that permission alone is not enough.
 */
package com.dordeno.jallarix.common;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;

/**
 * The device facts the social API reports, from Android's own APIs. A value that needs a
 * permission the app does not hold is "".
 */
public class DeviceInfo {

    /**
     * The Android release, e.g. "14".
     */
    public static String getSDKVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * The API level, e.g. "34".
     */
    public static String getSDK() {
        return String.valueOf(Build.VERSION.SDK_INT);
    }

    /**
     * Build.MODEL is the device's model name as set by its maker.
     */
    public static String getModule() {
        return Build.MODEL;
    }

    public static String getLocalMacAddress(Context context) {
        // Without ACCESS_WIFI_STATE the Wi-Fi service is never queried.
        if (!granted(context, Manifest.permission.ACCESS_WIFI_STATE)) {
            return "";
        }
        WifiManager wifi = (WifiManager) context.getApplicationContext()
                .getSystemService(Context.WIFI_SERVICE);
        // Either a missing Wi-Fi service or missing connection info gives "".
        WifiInfo connection = wifi == null ? null : wifi.getConnectionInfo();
        return connection == null ? "" : connection.getMacAddress();
    }

    public static String getPhoneIMEI(Context context) {
        TelephonyManager telephony = telephony(context);
        try {
            // A null telephony manager, whether from a missing permission or from no such service,
            // gives "".
            return telephony == null ? "" : telephony.getDeviceId();
        } catch (SecurityException e) {
            // the IMEI needs a privileged permission since Android 10
            return "";
        }
    }

    public static String getSubscriberId(Context context) {
        TelephonyManager telephony = telephony(context);
        try {
            // Follows the same pattern as getPhoneIMEI: no permission, no service or a
            // SecurityException each give "".
            return telephony == null ? "" : telephony.getSubscriberId();
        } catch (SecurityException e) {
            return "";
        }
    }

    /**
     * The active network's type name ("WIFI", "MOBILE", ...), "" with none.
     */
    public static String getNetWorkMode(Context context) {
        if (!granted(context, Manifest.permission.ACCESS_NETWORK_STATE)) {
            return "";
        }
        ConnectivityManager connectivity =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity == null ? null : connectivity.getActiveNetworkInfo();
        return network == null ? "" : network.getTypeName();
    }

    /**
     * The telephony service, null without READ_PHONE_STATE.
     */
    private static TelephonyManager telephony(Context context) {
        if (!granted(context, Manifest.permission.READ_PHONE_STATE)) {
            return null;
        }
        return (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }

    private static boolean granted(Context context, String permission) {
        // checkCallingOrSelfPermission passes if either this app or the process calling into it
        // holds the permission.
        return context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }
}

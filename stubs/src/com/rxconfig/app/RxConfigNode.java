/*
 * Stand-in for one node of the RxConfig remote config (com.rxconfig.app.RxConfigNode); the remote
 * config service is not part of this program. It holds the values of the last fetch (see
 * RxConfigApp); a missing key gives the caller's default.
 */
package com.rxconfig.app;

import java.util.Map;

public class RxConfigNode {
    private final Map<String, String> values;

    RxConfigNode(Map<String, String> values) {
        this.values = values;
    }

    public String getString(String key, String defValue) {
        String value = values.get(key);
        return value != null ? value : defValue;
    }

    /**
     * The value, or "" when the key is missing.
     */
    public String getEString(String key) {
        return getString(key, "");
    }

    public boolean getBool(String key, boolean defValue) {
        String value = values.get(key);
        return value != null ? Boolean.parseBoolean(value) : defValue;
    }
}

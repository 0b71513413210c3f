/*
 * Keeps a two-level static map, from owner id to key to value, guarded by the class lock on every
 * call.
 */
package com.dordeno.jallarix.common;

import java.util.HashMap;
import java.util.Map;

/**
 * Objects handed between screens by an owner id (an activity's hash code) and a key.
 */
public class MagicCode {
    private static final Map<Long, Map<String, Object>> params = new HashMap<>();

    public static synchronized Object getMagicParam(long objID, String key, Object defValue) {
        Map<String, Object> values = params.get(objID);
        // A missing owner or key returns defValue; since setMagicParam never stores null, a key
        // that is found always has a non-null value.
        if (values == null || !values.containsKey(key)) {
            return defValue;
        }
        return values.get(key);
    }

    /**
     * A null value removes the key.
     */
    public static synchronized void setMagicParam(long objID, String key, Object value) {
        Map<String, Object> values = params.get(objID);
        if (value == null) {
            if (values != null) {
                values.remove(key);
                if (values.isEmpty()) {
                    params.remove(objID);
                }
            }
            return;
        }
        // An owner's inner map is made with its first non-null value, and the branch above removes
        // it again once its last key goes.
        if (values == null) {
            values = new HashMap<>();
            params.put(objID, values);
        }
        values.put(key, value);
    }
}

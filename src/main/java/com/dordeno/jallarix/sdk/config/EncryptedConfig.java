/*
 * Reads integer flags from encrypted JSON text. readFlag decrypts with "DES" via QSecurityUtil,
 * keeps the result in a static map keyed by the encrypted string so repeat calls skip decryption,
 * and reads one field. The four wrappers only fix the field name, "a", "e", "b" or "c", with
 * default 0.
 */
package com.dordeno.jallarix.sdk.config;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import jallarix.utils.QSecurityUtil;

public class EncryptedConfig {

    // decrypted JSON text, keyed by the encrypted input
    private static Map<String, String> decryptCache = new HashMap<>();

    /**
     * A null argument, empty text, missing field or any exception, including a JSON parse error,
     * yields defaultValue; optInt turns the string "7" into 7 and truncates 2.9 to 2.
     */
    public static int readFlag(String encrypted, String secretKey, String field, int defaultValue) {
        if (encrypted != null && secretKey != null && field != null) {
            try {
                String value = decryptCache.get(encrypted);
                if (value == null) {
                    // A null result is stored, but get cannot tell it from a miss, so that input
                    // is decrypted again on every call.
                    value = QSecurityUtil.decrypt("DES", encrypted, secretKey);
                    decryptCache.put(encrypted, value);
                }

                if (!TextUtils.isEmpty(value)) {
                    JSONObject json = new JSONObject(value);
                    defaultValue = json.optInt(field, defaultValue);
                }
            } catch (Throwable e) {
            }
        }
        return defaultValue;
    }

    public static int readFlagUnicity(String encrypted, String secretKey) {
        return readFlag(encrypted, secretKey, "a", 0);
    }

    public static int readFlagExportXythreads(String encrypted, String secretKey) {
        return readFlag(encrypted, secretKey, "e", 0);
    }

    public static int readFlagExportXyListOrder(String encrypted, String secretKey) {
        return readFlag(encrypted, secretKey, "b", 0);
    }

    public static int readFlagVideoDurationChecked(String encrypted, String secretKey) {
        return readFlag(encrypted, secretKey, "c", 0);
    }
}

/*
 * Checks that EncryptedConfig turns a Base64 DES cipher text and a key string into JSON and reads
 * integer flags from it. It also checks that every failure on that path gives back the caller's
 * default instead of throwing. The helper builds inputs the same way the reader undoes them: UTF-8
 * JSON, DES with the key's bytes, then Base64 without line breaks.
 */
package com.dordeno.jallarix.sdk.config;

import static org.junit.Assert.assertEquals;

import android.util.Base64;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

@RunWith(RobolectricTestRunner.class)
public class EncryptedConfigTest {
    /**
     * DESKeySpec takes the first eight bytes of its input, and this key is exactly eight ASCII
     * bytes, so all of it forms the secret.
     */
    private static final String KEY = "k3y-8byt";

    private static String encrypt(String json) throws Exception {
        Cipher cipher = Cipher.getInstance("DES");
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeyFactory.getInstance("DES")
                .generateSecret(new DESKeySpec(KEY.getBytes(StandardCharsets.UTF_8))));
        return Base64.encodeToString(cipher.doFinal(json.getBytes(StandardCharsets.UTF_8)),
                Base64.NO_WRAP);
    }

    @Test
    public void readsFlagsFromDecryptedJson() throws Exception {
        String flags = encrypt("{\"a\":1,\"e\":4,\"b\":2,\"c\":3,\"x\":9}");
        // A key present in the object returns its value; an absent key returns the default passed
        // in, here -1.
        assertEquals(9, EncryptedConfig.readFlag(flags, KEY, "x", -1));
        assertEquals(-1, EncryptedConfig.readFlag(flags, KEY, "missing", -1));
        // The named readers each read a fixed key of the same object: with this input, a, e, b and
        // c give 1, 4, 2 and 3.
        assertEquals(1, EncryptedConfig.readFlagUnicity(flags, KEY));
        assertEquals(4, EncryptedConfig.readFlagExportXythreads(flags, KEY));
        assertEquals(2, EncryptedConfig.readFlagExportXyListOrder(flags, KEY));
        assertEquals(3, EncryptedConfig.readFlagVideoDurationChecked(flags, KEY));
    }

    @Test
    public void missingOrUndecryptableInputGivesTheDefault() throws Exception {
        // The default comes back for each broken stage in turn: a null cipher text, a null key,
        // Base64 that this key did not encrypt, and a decryption that succeeds but is not JSON.
        assertEquals(5, EncryptedConfig.readFlag(null, KEY, "a", 5));
        assertEquals(5, EncryptedConfig.readFlag(encrypt("{\"a\":1}"), null, "a", 5));
        assertEquals(5, EncryptedConfig.readFlag("bm90IGRlcw==", KEY, "a", 5));
        assertEquals(5, EncryptedConfig.readFlag(encrypt("not json"), KEY, "a", 5));
    }
}

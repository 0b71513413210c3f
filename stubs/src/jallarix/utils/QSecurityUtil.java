/*
 * Stand-in for the video engine's security utility (jallarix.utils.QSecurityUtil), which is not
 * part of this program: decryption through the JDK's javax.crypto.
 */
package jallarix.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public class QSecurityUtil {
    /**
     * Decrypts Base64 text with the named algorithm ("DES") and key; returns the plain text.
     */
    public static String decrypt(String algorithm, String text, String key) throws Exception {
        SecretKeyFactory factory = SecretKeyFactory.getInstance(algorithm);
        Cipher cipher = Cipher.getInstance(algorithm);
        cipher.init(Cipher.DECRYPT_MODE,
                factory.generateSecret(new DESKeySpec(key.getBytes(StandardCharsets.UTF_8))));
        byte[] plain = cipher.doFinal(Base64.decode(text, Base64.DEFAULT));
        return new String(plain, StandardCharsets.UTF_8);
    }
}

/*
 * Request type that comes with a static sign helper for the signature value. The digest is fixed
 * to SHA-256 over UTF-8 text, so changing the field order or the newline separator changes every
 * signature.
 */
package com.jallarix.api;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * A request that is signed: j carries sign(...) over the request's method, path, i, l and salt.
 */
public class RequestSigner extends ApiRequest {

    public RequestSigner(ApiCallback callback) {
        super(callback);
    }

    /**
     * The lowercase hex SHA-256 of the five values joined by newlines (null as "null").
     */
    public static String sign(String method, String path, String i, String l, String salt) {
        String text = method + "\n" + path + "\n" + i + "\n" + l + "\n" + salt;
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256")
                    .digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xff stops negative bytes from printing as ffffff.., and each byte
                // gives exactly two digits, so the result is always 64 characters.
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // every Java platform has SHA-256
            throw new IllegalStateException(e);
        }
    }
}

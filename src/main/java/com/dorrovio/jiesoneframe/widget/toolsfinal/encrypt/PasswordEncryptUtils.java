/*
 * Hashes the UTF-8 bytes of the password and formats the digest as fixed-width hex.
 */
package com.dorrovio.jiesoneframe.widget.toolsfinal.encrypt;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * A password as it is sent to the server: its MD5 digest, 32 lower-case hex digits.
 */
public class PasswordEncryptUtils {

    public static String encrypt(String password) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(password.getBytes(StandardCharsets.UTF_8));
            // Signum 1 keeps the number positive, and %032x pads with leading zeros, so a digest
            // that begins with a zero byte still gives 32 digits.
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}

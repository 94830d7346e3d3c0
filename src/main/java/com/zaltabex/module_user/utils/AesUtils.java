package com.zaltabex.module_user.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts the account fields sent to the server: AES with a 128-bit key made from the key text
 * (its MD5), Base64 text out. The same input always gives the same output.
 */
public class AesUtils {

    /**
     * @return the encrypted text, or "" when it cannot be made
     */
    public static String encrypt(String text, String key) {
        try {
            // MD5 always yields 16 bytes whatever the key's length, which is what makes the AES
            // key 128 bits.
            byte[] keyBytes = MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8));
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(keyBytes, "AES"));
            byte[] encrypted = cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(encrypted, Base64.NO_WRAP);
        } catch (Exception e) {
            // Every failure, including a null text or key, gives an empty string instead of an
            // exception.
            return "";
        }
    }
}

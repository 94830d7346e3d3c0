package com.zaltabex.module_user.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.util.Base64;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

@RunWith(RobolectricTestRunner.class)
public class AesUtilsTest {
    /**
     * Any change to this text changes the derived AES key, so the ciphertext changes with it.
     */
    private static final String KEY = "ANDROID_com.wefsga.qingli";

    @Test
    public void encryptsDeterministicallyWithAKeyMadeFromTheText() throws Exception {
        String encrypted = AesUtils.encrypt("13800138000", KEY);
        // ECB takes no IV, so the same text and key must give the same output every time.
        assertEquals(encrypted, AesUtils.encrypt("13800138000", KEY));
        assertNotEquals(encrypted, AesUtils.encrypt("13800138000", "ANDROID_other"));

        // This rebuilds the scheme on its own. The key is the MD5 of the UTF-8 key text (16 bytes,
        // so AES-128), the mode is ECB with PKCS5 padding, and the output is Base64 with no line
        // breaks. Decrypting gives the number back only if encrypt uses exactly this scheme.
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        byte[] key = MessageDigest.getInstance("MD5").digest(KEY.getBytes(StandardCharsets.UTF_8));
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"));
        byte[] plain = cipher.doFinal(Base64.decode(encrypted, Base64.NO_WRAP));
        assertEquals("13800138000", new String(plain, StandardCharsets.UTF_8));
    }

    @Test
    public void givesEmptyTextWhenItCannotEncrypt() {
        // A null text or a null key gives "" rather than an exception.
        assertEquals("", AesUtils.encrypt(null, KEY));
        assertEquals("", AesUtils.encrypt("13800138000", null));
    }
}

package com.landatec.aidu.utils;

import android.util.Base64;

import java.nio.charset.Charset;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES 加密：the statistics server reads its "app-key" header as
 * Base64(AES/ECB/PKCS5Padding(text, KEY)). The key is the server's shared secret and is not part
 * of the code; put it in KEY.
 */
public class AEESS {

    private static final String KEY = "YOUR_STATISTICS_AES_KEY";
    private static final String TRANSFORMATION = "AES/ECB/PKCS5Padding";
    private static final Charset UTF_8 = Charset.forName("UTF-8");

    /**
     * @return the Base64 text (no line breaks), or "" if encryption fails
     */
    public static String encrypt(String content) {
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(keyBytes(), "AES"));
            byte[] encrypted = cipher.doFinal((content == null ? "" : content).getBytes(UTF_8));
            return Base64.encodeToString(encrypted, Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * AES takes a 16, 24 or 32 byte key; a key of another length is cut or zero-padded to 16.
     */
    private static byte[] keyBytes() {
        byte[] key = KEY.getBytes(UTF_8);
        if (key.length == 16 || key.length == 24 || key.length == 32) {
            return key;
        }
        return Arrays.copyOf(key, 16);
    }
}

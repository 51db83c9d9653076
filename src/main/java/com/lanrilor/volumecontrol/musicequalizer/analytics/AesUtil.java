/*
 * Decrypts Base64 text with AES in ECB mode, using the key string's platform-default bytes as the
 * key. Empty input or any failure returns an empty string.
 */
package com.lanrilor.volumecontrol.musicequalizer.analytics;

import android.util.Base64;

import java.security.Key;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AesUtil {
    public static String decrypt(String text, String aesKey) {
        if (text == null || text.equals("")) {
            return "";
        }
        byte[] keyData = null;
        try {
            Key key = new SecretKeySpec(aesKey.getBytes(), "AES");
            Cipher c = Cipher.getInstance("AES/ECB/PKCS5Padding");
            c.init(Cipher.DECRYPT_MODE, key);
            // The input is decoded with NO_WRAP. Any decode or cipher error is printed, and the
            // method then falls through to the empty result.
            byte Val[] = c.doFinal(Base64.decode(text, Base64.NO_WRAP));
            keyData = Val;
        } catch (Exception e) {
            System.out.println(e.toString());
        }
        if (keyData != null) {
            try {
                return new String(keyData);
            } catch (Exception e) {
                return "";
            }
        }
        return "";
    }
}

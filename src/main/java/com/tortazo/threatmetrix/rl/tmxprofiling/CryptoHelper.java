package com.tortazo.threatmetrix.rl.tmxprofiling;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Decrypts the server's configuration: AES/CBC/PKCS5Padding, the key being the SHA-256 of the key text and
 * the IV the MD5 of the IV text.
 */
public final class CryptoHelper {
    private static final String TAG = LogHelper.getTag(CryptoHelper.class);

    private CryptoHelper() {
    }

    /** The UTF-8 text of the decrypted data; null if there is no data or it does not decrypt. */
    public static String decrypt(byte[] data, String key, String iv) {
        if (data == null || key == null || iv == null) {
            return null;
        }
        try {
            return new String(cipher(Cipher.DECRYPT_MODE, key, iv).doFinal(data), StandardCharsets.UTF_8);
        } catch (GeneralSecurityException e) {
            LogHelper.Log.w(TAG, "Configuration does not decrypt: {}", e.toString());
            return null;
        }
    }

    static Cipher cipher(int mode, String key, String iv) throws GeneralSecurityException {
        byte[] keyBytes = MessageDigest.getInstance("SHA-256").digest(key.getBytes(StandardCharsets.UTF_8));
        byte[] ivBytes = MessageDigest.getInstance("MD5").digest(iv.getBytes(StandardCharsets.UTF_8));
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(keyBytes, "AES"), new IvParameterSpec(ivBytes));
        return cipher;
    }
}

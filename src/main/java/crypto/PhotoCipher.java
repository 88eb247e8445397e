package crypto;

import android.util.Base64;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import org.json.JSONException;
import org.json.JSONObject;

/** AES-GCM under a fresh key per message; the authenticated data is kept beside the cipher text. */
public final class PhotoCipher {
    private static final String TRANSFORMATION = "AES/GCM/NoPadding";
    private static final int KEY_BITS = 256;
    private static final int IV_BYTES = 12;
    private static final int TAG_BITS = 128;

    private PhotoCipher() {
    }

    /** Returns {key: b64, value: {ct: b64, iv: b64, adata: b64}}. */
    public static JSONObject encrypt(byte[] msg, byte[] adata) throws GeneralSecurityException, JSONException {
        KeyGenerator generator = KeyGenerator.getInstance("AES");
        generator.init(KEY_BITS);
        SecretKey key = generator.generateKey();
        byte[] iv = new byte[IV_BYTES];
        new SecureRandom().nextBytes(iv);

        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.ENCRYPT_MODE, key, new GCMParameterSpec(TAG_BITS, iv));
        cipher.updateAAD(adata);
        byte[] ct = cipher.doFinal(msg);

        JSONObject value = new JSONObject();
        value.put("ct", Base64.encodeToString(ct, Base64.NO_WRAP));
        value.put("iv", Base64.encodeToString(iv, Base64.NO_WRAP));
        value.put("adata", Base64.encodeToString(adata, Base64.NO_WRAP));
        JSONObject result = new JSONObject();
        result.put("key", Base64.encodeToString(key.getEncoded(), Base64.NO_WRAP));
        result.put("value", value);
        return result;
    }

    public static String decrypt(byte[] ct, byte[] key, byte[] iv, byte[] adata) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new GCMParameterSpec(TAG_BITS, iv));
        cipher.updateAAD(adata);
        return new String(cipher.doFinal(ct), StandardCharsets.UTF_8);
    }
}

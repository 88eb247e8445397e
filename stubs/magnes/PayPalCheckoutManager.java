// Stand-in for PayPal's Magnes device-data SDK (a risk/fraud service that can't be had here). collect()
// reads the device's identity (Android id, build, package) and derives the client metadata id from it
// and the environment set up: 32 hex characters of its SHA-256.
package magnes;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class PayPalCheckoutManager {
    private static final PayPalCheckoutManager INSTANCE = new PayPalCheckoutManager();

    private volatile CheckoutConfig config;

    public static PayPalCheckoutManager getInstance() {
        return INSTANCE;
    }

    public void setUp(CheckoutConfig config) {
        this.config = config;
    }

    public CollectedData collect(Context context) {
        PayPalEnvironment environment = config == null ? PayPalEnvironment.LIVE : config.environment;
        String device = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID)
                + '|' + Build.MANUFACTURER + '|' + Build.MODEL + '|' + Build.FINGERPRINT
                + '|' + context.getPackageName() + '|' + environment;
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(device.getBytes(StandardCharsets.UTF_8));
            StringBuilder id = new StringBuilder();
            for (int i = 0; i < 16; i++) {
                id.append(String.format("%02x", digest[i]));
            }
            return new CollectedData(id.toString());
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}

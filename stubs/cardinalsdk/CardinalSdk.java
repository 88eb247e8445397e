// Stand-in for the Cardinal 3-D Secure mobile SDK (a payment-authentication service's device SDK that
// can't be had here). It checks the device for security warnings, and sets up a session from the
// merchant server's JWT: the JWT is read and checked here, and the session id is made here, as no
// Cardinal server answers.
package cardinalsdk;

import android.os.Build;
import android.os.Debug;
import android.util.Base64;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

import cardinalwarning.CardinalWarning;

public final class CardinalSdk {
    /** Receives the outcome of {@link #init}. */
    public interface InitListener {
        void onSetupCompleted(String consumerSessionId);

        void onError(String message);
    }

    private static final String[] SU_PATHS = {
        "/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/su", "/su/bin/su", "/data/local/xbin/su",
        "/data/local/bin/su", "/system/sd/xbin/su", "/system/bin/failsafe/su", "/data/local/su"
    };
    private static final int MIN_SDK = 21;
    private static final CardinalSdk INSTANCE = new CardinalSdk();

    private CardinalSdk() {
    }

    public static CardinalSdk getInstance() {
        return INSTANCE;
    }

    /** The security warnings that hold for this device now. */
    public List<CardinalWarning> getWarnings() {
        List<CardinalWarning> warnings = new ArrayList<>();
        if (isRooted()) {
            warnings.add(new CardinalWarning("SW01", "The device is jailbroken."));
        }
        if (isEmulator()) {
            warnings.add(new CardinalWarning("SW03", "An emulator is being used to run the App."));
        }
        if (Debug.isDebuggerConnected()) {
            warnings.add(new CardinalWarning("SW04", "A debugger is attached to the App."));
        }
        if (Build.VERSION.SDK_INT < MIN_SDK) {
            warnings.add(new CardinalWarning("SW05", "The OS or the OS version is not supported."));
        }
        return warnings;
    }

    /** Sets up a session for the JWT: it must be a JWT whose claims have not expired. */
    public void init(String jwt, InitListener listener) {
        String[] parts = jwt == null ? new String[0] : jwt.split("\\.", -1);
        if (parts.length != 3) {
            listener.onError("The JWT is malformed.");
            return;
        }
        JSONObject claims;
        try {
            byte[] json = Base64.decode(parts[1], Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
            claims = new JSONObject(new String(json, StandardCharsets.UTF_8));
        } catch (IllegalArgumentException | JSONException e) {
            listener.onError("The JWT is malformed.");
            return;
        }
        if (claims.has("exp") && claims.optLong("exp") * 1000 < System.currentTimeMillis()) {
            listener.onError("The JWT has expired.");
            return;
        }
        listener.onSetupCompleted(UUID.randomUUID().toString());
    }

    private static boolean isRooted() {
        if (Build.IS_DEBUGGABLE || (Build.TAGS != null && Build.TAGS.contains("test-keys"))) {
            return true;
        }
        for (String path : SU_PATHS) {
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }

    private static boolean isEmulator() {
        return Build.FINGERPRINT.startsWith("generic") || Build.FINGERPRINT.contains("emulator")
                || Build.MODEL.contains("Emulator") || Build.MODEL.contains("Android SDK built for")
                || Build.HARDWARE.equals("goldfish") || Build.HARDWARE.equals("ranchu")
                || Build.PRODUCT.startsWith("sdk");
    }
}

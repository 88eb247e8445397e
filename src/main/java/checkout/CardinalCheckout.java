package checkout;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import app.challenge.ChallengeParameters;
import app.challenge.ChallengeRequest;
import app.challenge.ChallengeRequestBuilder;
import app.challenge.ErrorReporter;
import app.challenge.ThreeDsRequest;
import cardinalsdk.CardinalSdk;
import io.flutter.plugin.common.MethodChannel;

/**
 * The app's 3-D Secure checkout over the Cardinal SDK. The app makes a new instance for every call, so
 * the configuration and the session live in the class. Results go back to Dart on the channel given:
 * cardinalInitSuccess {CONSUMER_SESSION_ID, IS_PRODUCTION} or cardinalInitError {ERROR};
 * cardinalContinueSuccess {TRANSACTION_ID, CONSUMER_SESSION_ID, CREQ},
 * cardinalContinueInvalid {TRANSACTION_ID, MISSING, INVALID} or cardinalContinueError {TRANSACTION_ID, ERROR}.
 */
public class CardinalCheckout {

    private static final String TAG = "CardinalCheckout";

    private static boolean loggingEnabled;
    private static boolean production;
    private static String consumerSessionId;

    /** The app hands in its context; the calls below need none of it. */
    public CardinalCheckout(Context context) {
    }

    public void configure(Boolean enableLogging, Boolean isProduction) {
        loggingEnabled = Boolean.TRUE.equals(enableLogging);
        production = Boolean.TRUE.equals(isProduction);
        consumerSessionId = null;
        log("configured for " + (production ? "production" : "staging"));
    }

    /** Sets up a session from the merchant server's JWT. */
    public void initialize(String jwt, final MethodChannel channel, final Activity activity) {
        CardinalSdk.getInstance().init(jwt, new CardinalSdk.InitListener() {
            @Override
            public void onSetupCompleted(String sessionId) {
                consumerSessionId = sessionId;
                log("session set up");
                Map<String, Object> reply = new HashMap<>();
                reply.put("CONSUMER_SESSION_ID", sessionId);
                reply.put("IS_PRODUCTION", production);
                send(channel, activity, "cardinalInitSuccess", reply);
            }

            @Override
            public void onError(String message) {
                consumerSessionId = null;
                log("session not set up: " + message);
                Map<String, Object> reply = new HashMap<>();
                reply.put("ERROR", message);
                send(channel, activity, "cardinalInitError", reply);
            }
        });
    }

    /**
     * Answers the ACS's challenge response. The payload is a JSON object: the challenge response (CRes)
     * fields, and the cardholder's answer under the challenge request (CReq) names (challengeDataEntry...).
     */
    public void continueChallenge(String transactionId, String payload, MethodChannel channel, Activity activity) {
        Map<String, Object> reply = new HashMap<>();
        reply.put("TRANSACTION_ID", transactionId);
        if (consumerSessionId == null) {
            reply.put("ERROR", "Cardinal is not initialized");
            send(channel, activity, "cardinalContinueError", reply);
            return;
        }
        try {
            JSONObject message = new JSONObject(payload);
            ThreeDsRequest cres = new ThreeDsRequest(message);
            ErrorReporter check = ChallengeRequestBuilder.build(cres);
            if (check.isValid()) {
                ChallengeRequest creq = new ChallengeRequest(cres, new ChallengeParameters(message));
                JSONObject json = creq.toJson();
                check = creq.getErrorReporter();
                if (check.isValid()) {
                    log("challenge request built");
                    reply.put("CONSUMER_SESSION_ID", consumerSessionId);
                    reply.put("CREQ", json.toString());
                    send(channel, activity, "cardinalContinueSuccess", reply);
                    return;
                }
            }
            log("challenge response invalid");
            reply.put("MISSING", check.getMissingFields());
            reply.put("INVALID", check.getInvalidFields());
            send(channel, activity, "cardinalContinueInvalid", reply);
        } catch (JSONException e) {
            reply.put("ERROR", e.getMessage());
            send(channel, activity, "cardinalContinueError", reply);
        }
    }

    private static void send(final MethodChannel channel, Activity activity, final String method, final Object arguments) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                channel.invokeMethod(method, arguments);
            }
        });
    }

    private static void log(String message) {
        if (loggingEnabled) {
            Log.d(TAG, message);
        }
    }
}

package checkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.util.Base64;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The cardinal_checkout jobs, called the way MainActivity calls them: a new CardinalCheckout per call. */
@RunWith(RobolectricTestRunner.class)
public class CardinalCheckoutTest {

    public static final String TEXT_CHALLENGE = "{\"messageType\":\"CRes\",\"messageVersion\":\"2.2.0\","
            + "\"threeDSServerTransID\":\"8a880dc0\",\"acsTransID\":\"d7c1ee99\",\"sdkTransID\":\"b2385523\","
            + "\"acsCounterAtoS\":\"001\",\"acsUiType\":\"01\",\"challengeCompletionInd\":\"N\","
            + "\"challengeInfoText\":\"Enter the code we sent\",\"submitAuthenticationLabel\":\"Submit\"";

    private final List<MethodCall> toDart = new ArrayList<>();
    private MethodChannel channel;
    private Activity activity;

    @Before
    public void setUp() {
        BinaryMessenger messenger = new BinaryMessenger();
        messenger.setDartSide((name, call, reply) -> toDart.add(call));
        channel = new MethodChannel(messenger, "intl.costco.com.mobile/cardinal_checkout");
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    public static String jwt(String claims) {
        int flags = Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP;
        return Base64.encodeToString("{\"alg\":\"HS256\"}".getBytes(StandardCharsets.UTF_8), flags) + "."
                + Base64.encodeToString(claims.getBytes(StandardCharsets.UTF_8), flags) + ".c2ln";
    }

    private MethodCall init(String serverJwt) {
        new CardinalCheckout(activity).configure(false, true);
        new CardinalCheckout(activity).initialize(serverJwt, channel, activity);
        return toDart.get(toDart.size() - 1);
    }

    private Map<?, ?> proceed(String payload, String expectedMethod) {
        new CardinalCheckout(activity).continueChallenge("txn-7", payload, channel, activity);
        MethodCall call = toDart.get(toDart.size() - 1);
        assertEquals(expectedMethod, call.method);
        Map<?, ?> reply = (Map<?, ?>) call.arguments;
        assertEquals("txn-7", reply.get("TRANSACTION_ID"));
        return reply;
    }

    @Test
    public void initSetsUpASessionOnlyForAWellFormedLiveJwt() {
        MethodCall call = init(jwt("{\"iss\":\"merchant\",\"exp\":" + (System.currentTimeMillis() / 1000 + 600) + "}"));
        assertEquals("cardinalInitSuccess", call.method);
        Map<?, ?> reply = (Map<?, ?>) call.arguments;
        assertEquals(36, reply.get("CONSUMER_SESSION_ID").toString().length());
        assertEquals(true, reply.get("IS_PRODUCTION"));

        assertEquals("cardinalInitError", init("not-a-jwt").method);
    }

    @Test
    public void continueAnswersAValidChallengeResponseWithAChallengeRequest() throws Exception {
        init(jwt("{\"iss\":\"merchant\"}"));
        Map<?, ?> reply = proceed(TEXT_CHALLENGE + ",\"challengeDataEntry\":\"123456\"}", "cardinalContinueSuccess");
        JSONObject creq = new JSONObject((String) reply.get("CREQ"));
        assertEquals("CReq", creq.getString("messageType"));
        assertEquals("8a880dc0", creq.getString("threeDSServerTransID"));
        assertEquals("d7c1ee99", creq.getString("acsTransID"));
        assertEquals("b2385523", creq.getString("sdkTransID"));
        assertEquals("2.2.0", creq.getString("messageVersion"));
        assertEquals("123456", creq.getString("challengeDataEntry"));
    }

    @Test
    public void continueReportsAnInvalidChallengeResponse() {
        init(jwt("{\"iss\":\"merchant\"}"));
        Map<?, ?> reply = proceed(TEXT_CHALLENGE.replace("\"acsTransID\":\"d7c1ee99\",", "")
                .replace("\"submitAuthenticationLabel\":\"Submit\"", "\"submitAuthenticationLabel\":\" \"") + "}",
                "cardinalContinueInvalid");
        assertEquals(Arrays.asList("AcsTransID", "SubmitAuthenticationLabel"), reply.get("MISSING"));

        // a well-formed response, but an answer longer than a challenge request may carry
        reply = proceed(TEXT_CHALLENGE + ",\"challengeDataEntry\":\"" + "9".repeat(46) + "\"}", "cardinalContinueInvalid");
        assertEquals(Arrays.asList("challengeDataEntry"), reply.get("INVALID"));

        assertTrue(proceed("{oops", "cardinalContinueError").get("ERROR").toString().length() > 0);
        init("not-a-jwt");
        assertEquals("Cardinal is not initialized", proceed(TEXT_CHALLENGE + "}", "cardinalContinueError").get("ERROR"));
    }
}

package intl.costco.com.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.os.Build;
import androidkeystore.AndroidKeyStoreProvider;
import checkout.CardinalCheckoutTest;
import fpserver.FingerprintServer;
import com.paypal.checkout.PayPalCheckout;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.util.ReflectionHelpers;

/** The app's channels, called the way the Dart side calls them. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class MainActivityTest {
    static final String TOSS = "intl.costco.com.mobile/toss";
    static final String INTENT = "intl.costco.com.mobile/intent";
    static final String MIGRATION = "intl.costco.com.mobile/migration";
    static final String MAGNES = "intl.costco.com.mobile/paypal_magnes";
    static final String PAYPAL = "plugins.flutter.io/paypal_checkout";
    static final String CARDINAL = "intl.costco.com.mobile/cardinal_checkout";
    static final String FINGERPRINT = "intl.costco.com.mobile/fingerprint";

    /** What the app answered, or called back on the Dart side. */
    static final class Reply implements MethodChannel.Result {
        String status;
        Object value;

        @Override
        public void success(Object result) {
            status = "success";
            value = result;
        }

        @Override
        public void error(String errorCode, String errorMessage, Object errorDetails) {
            status = errorCode;
            value = errorMessage;
        }

        @Override
        public void notImplemented() {
            status = "notImplemented";
        }
    }

    MainActivity activity;
    BinaryMessenger messenger;
    final List<MethodCall> dartCalls = new ArrayList<>();

    @Before
    public void start() {
        AndroidKeyStoreProvider.install();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        messenger = activity.getFlutterEngine().getDartExecutor().getBinaryMessenger();
        messenger.setDartSide((channel, call, reply) -> dartCalls.add(call));
    }

    @After
    public void noBuyer() {
        PayPalCheckout.setApprovingPayerId(null);
    }

    Reply call(String channel, String method, Object... keyValues) {
        Map<String, Object> args = new HashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            args.put((String) keyValues[i], keyValues[i + 1]);
        }
        Reply reply = new Reply();
        messenger.send(channel, new MethodCall(method, args), reply);
        shadowOf(Looper.getMainLooper()).idle();
        return reply;
    }

    @Test
    public void tossIsFoundOnceInstalledAndOpensItsMarketListing() {
        assertEquals(false, call(TOSS, "isTossInstalled").value);
        PackageInfo toss = new PackageInfo();
        toss.packageName = "viva.republica.toss";
        shadowOf(activity.getPackageManager()).installPackage(toss);
        assertEquals(true, call(TOSS, "isTossInstalled").value);

        call(TOSS, "openMarket");
        Intent market = shadowOf(activity).getNextStartedActivity();
        assertEquals("market://details?id=viva.republica.toss", market.getDataString());
        assertEquals("notImplemented", call(TOSS, "other").status);
    }

    @Test
    public void intentRequestOpensTheDataUriAndRefusesAMalformedOne() {
        Reply ok = call(INTENT, "INTENT_REQUEST", "INTENT_URI", "intent://example.org/path#Intent;scheme=https;end");
        assertEquals("success", ok.status);
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://example.org/path", view.getDataString());

        assertEquals("IntentRequestError", call(INTENT, "INTENT_REQUEST", "INTENT_URI", "intent://x#Intent;scheme=https").status);
    }

    @Test
    public void migrationKeepsPhotosEncryptedUnderTheirNamespace() {
        StringBuilder photo = new StringBuilder();
        while (photo.length() < 5000) {
            photo.append("photo-bytes-").append(photo.length());
        }
        assertEquals(true, call(MIGRATION, "encryptPhoto", "NAMESPACE", "card", "KEY", "front", "VALUE", photo.toString()).value);
        String stored = activity.getSharedPreferences("intl.costco.com.mobile.card_SS", Context.MODE_PRIVATE)
                .getString("_SS_front", "");
        assertFalse(stored.contains("photo-bytes-0"));
        assertFalse(stored.contains(photo.substring(4100)));

        assertEquals(photo.toString(), call(MIGRATION, "decryptPhoto", "NAMESPACE", "card", "KEY", "front").value);
        assertEquals("KeyDecryptionFailed", call(MIGRATION, "decryptPhoto", "NAMESPACE", "card", "KEY", "back").status);
    }

    @Test
    public void magnesComputesTheClientMetadataIdForTheEnvironmentSetUp() {
        call(MAGNES, "setup", "IS_PROD", false);
        String sandbox = (String) call(MAGNES, "getPayPalCMID").value;
        assertTrue(sandbox.matches("[0-9a-f]{32}"));
        assertEquals(sandbox, call(MAGNES, "getPayPalCMID").value);

        call(MAGNES, "setup", "IS_PROD", true);
        String live = (String) call(MAGNES, "getPayPalCMID").value;
        assertNotEquals(sandbox, live);
    }

    @Test
    public void paypalCheckoutEndsCancelledUnlessABuyerApproves() {
        Object[] order = {"clientId", "client", "orderId", "ORDER-1", "currencyCode", "USD", "isProduction", false};
        assertEquals(true, call(PAYPAL, "paypalCheckoutStart", order).value);
        assertEquals("paypalCancel", dartCalls.get(0).method);

        call(PAYPAL, "paypalCheckoutStart", "clientId", "client", "orderId", "", "currencyCode", "USD",
                "isProduction", false, "billingAgreementToken", "BA-1");
        assertEquals("paypalBillingAgreementCancel", dartCalls.get(1).method);

        call(PAYPAL, "paypalCheckoutStart", "clientId", "client", "orderId", "", "currencyCode", "USD", "isProduction", false);
        assertEquals("paypalError", dartCalls.get(2).method);

        PayPalCheckout.setApprovingPayerId("PAYER-7");
        call(PAYPAL, "paypalCheckoutStart", order);
        Map<?, ?> approval = (Map<?, ?>) dartCalls.get(3).arguments;
        assertEquals("paypalSuccess", dartCalls.get(3).method);
        assertEquals("ORDER-1", approval.get("orderId"));
        assertEquals("PAYER-7", approval.get("payerId"));
        assertTrue(((String) approval.get("paymentId")).startsWith("PAY-"));

        call(PAYPAL, "paypalCheckoutStart", "clientId", "client", "orderId", "", "currencyCode", "USD",
                "isProduction", true, "billingAgreementToken", "BA-2");
        approval = (Map<?, ?>) dartCalls.get(4).arguments;
        assertEquals("paypalBillingAgreementSuccess", dartCalls.get(4).method);
        assertEquals("BA-2", approval.get("billingToken"));
        assertEquals("PAYER-7", approval.get("payerId"));

        assertEquals(true, call(PAYPAL, "paypalLogoutUser").value);
        assertNull(PayPalCheckout.getApprovingPayerId());
        assertEquals("error", call(PAYPAL, "paypalCheckoutStart", "clientId", "client").status);
    }

    @Test
    public void cardinalWarnsAboutTheDeviceAndAnswersAChallenge() {
        assertEquals("No warnings", call(CARDINAL, "cardinalWarnings").value);
        ReflectionHelpers.setStaticField(Build.class, "TAGS", "test-keys");
        assertEquals("Warnings:SW01: The device is jailbroken.", call(CARDINAL, "cardinalWarnings").value);

        call(CARDINAL, "cardinalInit", "IS_PRODUCTION", false, "SERVER_JWT", CardinalCheckoutTest.jwt("{\"iss\":\"merchant\"}"));
        assertEquals("cardinalInitSuccess", dartCalls.get(0).method);
        call(CARDINAL, "cardinalContinue", "TRANSACTION_ID", "txn-1",
                "PAYLOAD", CardinalCheckoutTest.TEXT_CHALLENGE + ",\"challengeDataEntry\":\"123456\"}");
        assertEquals("cardinalContinueSuccess", dartCalls.get(1).method);
        assertTrue(((Map<?, ?>) dartCalls.get(1).arguments).get("CREQ").toString().contains("\"challengeDataEntry\":\"123456\""));
    }

    /** Runs the main looper until the app has called Dart back, ten seconds at most. */
    MethodCall awaitDartCall() throws InterruptedException {
        for (int i = 0; i < 500 && dartCalls.isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return dartCalls.remove(0);
    }

    @Test
    public void fingerprintProfilesTheSessionOnTheServer() throws Exception {
        FingerprintServer server = FingerprintServer.start();
        try {
            call(FINGERPRINT, "FINGERPRINT_INIT", "ORG_ID", "org-1", "FINGERPRINT_SERVER_URL", server.url());
            assertEquals(true, call(FINGERPRINT, "FINGERPRINT_REQUEST", "SESSION_ID", "session-1").value);
            MethodCall done = awaitDartCall();
            assertEquals("FINGERPRINT_SUCCESS", done.method);
            assertEquals("TMX_OK", ((Map<?, ?>) done.arguments).get("NAME"));
            assertEquals("session-1", ((Map<?, ?>) done.arguments).get("SESSION_ID"));
            assertEquals("org-1", server.profile("session-1").get("org_id"));
        } finally {
            server.stop();
        }
        int freePort;
        try (java.net.ServerSocket socket = new java.net.ServerSocket(0)) {
            freePort = socket.getLocalPort();
        }
        call(FINGERPRINT, "FINGERPRINT_INIT", "ORG_ID", "org-1", "FINGERPRINT_SERVER_URL", "https://127.0.0.1:" + freePort);
        call(FINGERPRINT, "FINGERPRINT_REQUEST", "SESSION_ID", "session-2");
        MethodCall failed = awaitDartCall();
        assertEquals("FINGERPRINT_FAILURE", failed.method);
        assertEquals("TMX_Connection_Error", ((Map<?, ?>) failed.arguments).get("NAME"));
    }
}

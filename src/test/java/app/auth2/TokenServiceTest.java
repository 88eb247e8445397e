package app.auth2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.util.Base64;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The code-for-token exchange after the browser sign-in, against a local token endpoint. */
@RunWith(RobolectricTestRunner.class)
public class TokenServiceTest {
  private final Context context = RuntimeEnvironment.getApplication();
  private final List<Boolean> outcomes = new ArrayList<>();
  private final MockWebServer server = new MockWebServer();

  @Before
  public void setUp() throws Exception {
    server.start();
    context.registerReceiver(new BroadcastReceiver() {
      @Override
      public void onReceive(Context c, Intent intent) {
        outcomes.add(intent.getBooleanExtra("TokenRequestSuccess", false));
      }
    }, new IntentFilter("com.paypal.authcore.authentication"), Context.RECEIVER_NOT_EXPORTED);
  }

  @After
  public void tearDown() throws Exception {
    server.shutdown();
  }

  private Intent signInResult(String code) throws Exception {
    JSONObject response = new JSONObject().put("tokenEndpoint", server.url("/v1/oauth2/token").toString())
        .put("clientId", "client-7").put("redirectUri", "app://signed-in").put("code", code);
    return new Intent().putExtra("authResponse", response.toString()).putExtra("claims[]", "{\"id_token\":{}}");
  }

  private void awaitOutcome() throws InterruptedException {
    for (int i = 0; i < 250 && outcomes.isEmpty(); i++) {
      Thread.sleep(20);
      shadowOf(Looper.getMainLooper()).idle();
    }
  }

  @Test
  public void exchangesTheCodeStoresTheTokensAndBroadcastsSuccess() throws Exception {
    server.enqueue(new MockResponse().setBody("{\"access_token\":\"at\",\"refresh_token\":\"rt-1\",\"risk_visitor_id\":\"rv-1\"}"));

    new TokenService().handleAuthResponse(context, signInResult("code-42"));
    awaitOutcome();

    RecordedRequest request = server.takeRequest(1, TimeUnit.SECONDS);
    assertEquals("/v1/oauth2/token", request.getPath());
    String form = request.getBody().readUtf8();
    assertTrue(form, form.contains("grant_type=authorization_code") && form.contains("code=code-42"));
    assertTrue(form, form.contains("claims="));
    assertEquals("Basic " + Base64.encodeToString("client-7".getBytes(), Base64.NO_WRAP), request.getHeader("Authorization"));
    assertEquals("client-7", request.getHeader("client_id"));
    assertEquals(List.of(true), outcomes);
    AuthPreferences preferences = new AuthPreferences(context);
    assertEquals("rt-1", preferences.getRefreshToken());
    assertEquals("rv-1", preferences.getRiskVisitorId());
  }

  @Test
  public void aRejectedCodeBroadcastsFailureAndStoresNothing() throws Exception {
    server.enqueue(new MockResponse().setResponseCode(400).setBody("{\"error\":\"invalid_grant\"}"));

    new TokenService().handleAuthResponse(context, signInResult("stale"));
    awaitOutcome();

    assertEquals(List.of(false), outcomes);
    assertNull(new AuthPreferences(context).getRefreshToken());
    assertEquals("invalid_grant", AuthStateStore.getInstance(context).authorizationException.error);
  }

  @Test
  public void aSignInErrorOrAMissingCodeEndsInFailureWithoutARequest() throws Exception {
    Intent denied = new Intent().putExtra("authException", "{\"error\":\"access_denied\",\"error_description\":\"User cancelled\"}");
    new TokenService().handleAuthResponse(context, denied);
    new TokenService().handleAuthResponse(context, signInResult(null));
    shadowOf(Looper.getMainLooper()).idle();

    assertEquals(List.of(false, false), outcomes);
    assertEquals(0, server.getRequestCount());
  }
}

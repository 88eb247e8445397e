package com.tortazo.threatmetrix.rl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.tortazo.threatmetrix.rl.TMXProfilingConnectionsInterface.TMXHttpResponseCode;

import fpserver.FingerprintServer;

import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF) // JDK TLS (HttpsURLConnection, HttpsServer) fails to start with Conscrypt installed first
public class TMXProfilingTest {
  private static FingerprintServer server;

  @BeforeClass
  public static void startServer() throws Exception {
    server = FingerprintServer.start();
  }

  @AfterClass
  public static void stopServer() {
    server.stop();
  }

  // As MainActivity's FINGERPRINT_INIT and FINGERPRINT_REQUEST call it.
  private static TMXProfilingHandle.Result fingerprint(String fpServer, String sessionId) throws InterruptedException {
    TMXProfiling.getInstance().init(new TMXConfig()
        .setOrgId("org-42")
        .setFPServer(fpServer)
        .setContext(RuntimeEnvironment.getApplication())
        .setRegisterForLocationServices(false));
    TMXProfilingOptions options = new TMXProfilingOptions().setCustomAttributes(Arrays.asList("checkout", null));
    options.setSessionID(sessionId);
    CountDownLatch done = new CountDownLatch(1);
    AtomicReference<TMXProfilingHandle.Result> result = new AtomicReference<>();
    TMXProfilingHandle handle = TMXProfiling.getInstance().profile(options, r -> {
      result.set(r);
      done.countDown();
    });
    assertEquals(sessionId, handle.getSessionID());
    done.await(30, TimeUnit.SECONDS);
    return result.get();
  }

  @Test
  public void fingerprintSendsTheProfileAndEndsOk() throws Exception {
    TMXProfilingHandle.Result result = fingerprint(server.url(), "session-ok");

    assertEquals(TMXStatusCode.TMX_OK, result.getStatus());
    assertEquals("session-ok", result.getSessionID());
    Map<String, String> profile = server.profile("session-ok");
    assertNotNull(profile);
    assertEquals("org-42", profile.get("org_id"));
    assertEquals("checkout", profile.get("custom_attribute_1"));
    assertEquals("", profile.get("custom_attribute_2"));
  }

  @Test
  public void fingerprintAfterTheServerStopsEndsWithConnectionError() throws Exception {
    FingerprintServer stopped = FingerprintServer.start();
    assertEquals(TMXStatusCode.TMX_OK, fingerprint(stopped.url(), "session-before").getStatus());
    stopped.stop();

    assertEquals(TMXStatusCode.TMX_Connection_Error, fingerprint(stopped.url(), "session-after").getStatus());
  }

  @Test
  public void responseCodesMapToStatus() {
    int[] codes = {200, 204, -2, -3, -4, -5, -6, -15, -1, 404, 500};
    TMXStatusCode[] expected = {TMXStatusCode.TMX_OK, TMXStatusCode.TMX_OK, TMXStatusCode.TMX_NotYet,
        TMXStatusCode.TMX_HostNotFound_Error, TMXStatusCode.TMX_NetworkTimeout_Error,
        TMXStatusCode.TMX_HostVerification_Error, TMXStatusCode.TMX_HostVerification_Error,
        TMXStatusCode.TMX_HostVerification_Error, TMXStatusCode.TMX_Connection_Error,
        TMXStatusCode.TMX_Connection_Error, TMXStatusCode.TMX_Connection_Error};
    for (int i = 0; i < codes.length; i++) {
      assertEquals("code " + codes[i], expected[i], TMXProfiling.statusFor(new TMXHttpResponseCode(codes[i])));
    }
  }

  @Test
  public void cancelEndsTheProfileOnceAsInterrupted() throws Exception {
    TMXProfiling.getInstance().init(new TMXConfig().setOrgId("org-42").setFPServer(server.url())
        .setContext(RuntimeEnvironment.getApplication()));
    CountDownLatch calls = new CountDownLatch(2);
    AtomicReference<TMXStatusCode> status = new AtomicReference<>();
    TMXProfilingHandle handle = TMXProfiling.getInstance().profile(new TMXProfilingOptions().setSessionID("s-cancel"), r -> {
      status.compareAndSet(null, r.getStatus());
      calls.countDown();
    });
    handle.cancel();
    calls.await(3, TimeUnit.SECONDS);

    assertEquals(TMXStatusCode.TMX_Interrupted_Error, status.get());
    assertEquals(1, calls.getCount());
  }
}

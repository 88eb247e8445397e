package com.tortazo.threatmetrix.rl.tmxprofilingconnections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.tortazo.threatmetrix.rl.TMXProfilingConnectionsInterface.HttpMethod;
import com.tortazo.threatmetrix.rl.TMXProfilingConnectionsInterface.TMXHttpResponseCode;

import fpserver.FingerprintServer;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;

@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF) // JDK TLS (HttpsURLConnection, HttpsServer) fails to start with Conscrypt installed first
public class HttpRequestTaskTest {
  private static FingerprintServer server;

  @BeforeClass
  public static void startServer() throws Exception {
    server = FingerprintServer.start();
  }

  @AfterClass
  public static void stopServer() {
    server.stop();
  }

  private static int requestsTo(String path) {
    return (int) server.received().stream().filter(r -> r.path.equals(path)).count();
  }

  @Test
  public void successIsAskedOnceAndHandsOnTheBody() throws Exception {
    AtomicReference<String> body = new AtomicReference<>();
    AtomicReference<TMXHttpResponseCode> code = new AtomicReference<>();
    new HttpRequestTask(new HttpConnection(null, null, 5000), HttpMethod.POST, server.url() + "/fp/profile",
        Collections.singletonMap("Content-Type", "application/x-www-form-urlencoded"),
        "session_id=task-ok".getBytes(StandardCharsets.UTF_8), 2, (c, in) -> {
          code.set(c);
          try (InputStream stream = in) {
            body.set(new String(stream.readAllBytes(), StandardCharsets.UTF_8));
          } catch (Exception e) {
            throw new AssertionError(e);
          }
          return true;
        }).run();

    assertEquals(200, code.get().getHttpResponseCode());
    assertEquals("OK", body.get());
    assertEquals("POST", server.received().get(server.received().size() - 1).method);
    assertEquals("task-ok", server.profile("task-ok").get("session_id"));
  }

  @Test
  public void failedAnswerIsRetriedThenReportedWithoutBody() {
    AtomicReference<TMXHttpResponseCode> code = new AtomicReference<>();
    AtomicReference<InputStream> body = new AtomicReference<>();
    int before = requestsTo("/fp/missing");
    new HttpRequestTask(new HttpConnection(null, null, 5000), HttpMethod.GET, server.url() + "/fp/missing",
        null, null, 2, (c, in) -> {
          code.set(c);
          body.set(in);
          return true;
        }).run();

    assertEquals(404, code.get().getHttpResponseCode());
    assertNull(body.get());
    assertEquals(3, requestsTo("/fp/missing") - before);
    assertEquals("GET", server.received().get(server.received().size() - 1).method);
  }

  @Test
  public void plainHttpIsNeverSent() throws Exception {
    int before = server.received().size();
    HttpConnection connection = new HttpConnection(null, null, 5000);
    String plain = server.url().replace("https:", "http:") + "/fp/profile";

    assertEquals(-2, connection.postResponseCode(plain, new byte[] {1}));
    assertEquals(-2, connection.fetchResponseCode(plain));
    assertNull(connection.getInputStream());
    assertEquals(before, server.received().size());
  }

  @Test
  public void untrustedServerCertificateIsRefused() throws Exception {
    SSLSocketFactory trusting = HttpsURLConnection.getDefaultSSLSocketFactory();
    SSLContext platformTrust = SSLContext.getInstance("TLS");
    platformTrust.init(null, null, null);
    HttpsURLConnection.setDefaultSSLSocketFactory(platformTrust.getSocketFactory());
    try {
      HttpConnection connection = new HttpConnection(null, null, 5000);
      assertEquals(-7, connection.postResponseCode(server.url() + "/fp/profile", new byte[] {1}));
    } finally {
      HttpsURLConnection.setDefaultSSLSocketFactory(trusting);
    }
  }
}

// Stand-in for the ThreatMetrix fingerprint server, which can't be had here: a small HTTPS server on
// 127.0.0.1 that takes the profiles the SDK posts (form-encoded, to /fp/profile), keeps them by session and
// answers 200; any other path answers 404. GET /fp/config?org_id=..&session_id=.. answers with the
// organisation's configuration (XML), AES/CBC-encrypted under the SHA-256 of the org id with the MD5 of the
// session id as IV.
package fpserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

public final class FingerprintServer {
  public static final String PROFILE_PATH = "/fp/profile";
  public static final String CONFIG_PATH = "/fp/config";

  // A PKCS12 keystore (made with: keytool -genkeypair -alias fpserver -keyalg EC -groupname secp256r1
  // -dname CN=127.0.0.1 -ext san=ip:127.0.0.1,dns:localhost -validity 36500 -storetype PKCS12 -storepass fpserver).
  private static final String KEYSTORE =
      "MIIEFAIBAzCCA74GCSqGSIb3DQEHAaCCA68EggOrMIIDpzCCAS4GCSqGSIb3DQEHAaCCAR8EggEbMIIBFzCCARMGCyqGSIb3DQEM"
      + "CgECoIG9MIG6MGYGCSqGSIb3DQEFDTBZMDgGCSqGSIb3DQEFDDArBBT2/LoD6HmpkVt6UeVu+7/FuD2VQQICJxACASAwDAYIKoZI"
      + "hvcNAgkFADAdBglghkgBZQMEASoEEDxFK+kCNmVCvfsCKfUzTiMEUEsLfziZ3SUw+q5q6OAGPvVK5yzzMcCQY2OGkfxNI71F6Oj/"
      + "mD1DZ3nlGT+PvaMGgs2hEY/gAfmq78gIeodqfC+lkPc/cuJoSjaSuX32aO4QMUQwHwYJKoZIhvcNAQkUMRIeEABmAHAAcwBlAHIA"
      + "dgBlAHIwIQYJKoZIhvcNAQkVMRQEElRpbWUgMTc5Njk0MjUyMzY5MjCCAnEGCSqGSIb3DQEHBqCCAmIwggJeAgEAMIICVwYJKoZI"
      + "hvcNAQcBMGYGCSqGSIb3DQEFDTBZMDgGCSqGSIb3DQEFDDArBBRnMuf4+Ho53On6zboc7+RoFT9PVAICJxACASAwDAYIKoZIhvcN"
      + "AgkFADAdBglghkgBZQMEASoEEJiuO50hYPsi+mwSERPYYxSAggHgbW2c0+nSq98r4GUgDupyFjmel3jkKBUpsWuvpSHME5DK5Y/i"
      + "QZvByhEqBoZXd2C8TR3vwZAGXm0SlSAgRUMfVc6io/2iwUVNPX/fN/KezvhlaEX15t+IJFl6TlSgdRmp704O4yUAnez6zADQK9sZ"
      + "UdVGd+x9yY8QaGUaw0xfIR2HwnYQikzTawd+EjLF4tyGff9wigANohDYgIg/7SzqXXEaJ+kpjR801VJLLiDi6Au1Dn5kV6/AhrMY"
      + "bn3V10CalWNa+9SRl0vq7CvKi/kuyiGv1cQD+eMI6f4jit6L91YSynAA1YVD9JKNEr8Q58JPsuSixXKr+28uXOnYznTrAzZTRUHZ"
      + "nD2GIGzYOOgtpfgDbvukzkSScnmPLb0kw9h4i5Q8BtVfhnxtdbQKDaO5GVM+63bqhSUVdpXQlqCMlWJKrPK+df6N5g6X7Mg5y1tO"
      + "Vp+kjkbbyyweSAqB+zEsy7ccaSON/b9xXjTgiQQEoYwnqQ0PpzDo/BNhB7/d89k1nSdqGTLp8o92vs60g4AVDMiPxxJlQsK3/lPE"
      + "uGPJ2FDDqdNAORaBKc018+k+meBUU+D5giKguJQtSiWwgOZYX0nuB7OBc1dfnMTwhCdGHo6hYVrwl3U4/qzJXk9PPkNlME0wMTAN"
      + "BglghkgBZQMEAgEFAAQg7AIiWwdbOmLBy6HDOVYmIxCL2lJUzEZA2MewffPXA8cEFFKUb0oKLJWd9KCpCEA9FG/Cwaj2AgInEA==";
  private static final char[] PASSWORD = "fpserver".toCharArray();

  /** One request as the server received it. */
  public static final class Request {
    public final String method;
    public final String path;
    public final Map<String, String> params;

    Request(String method, String path, Map<String, String> params) {
      this.method = method;
      this.path = path;
      this.params = params;
    }

    @Override
    public String toString() {
      return method + " " + path + " " + params;
    }
  }

  private final HttpsServer server;
  private final List<Request> received = Collections.synchronizedList(new ArrayList<>());
  private final Map<String, Map<String, String>> profiles = Collections.synchronizedMap(new LinkedHashMap<>());
  private final Map<String, String> configurations = Collections.synchronizedMap(new LinkedHashMap<>());

  private FingerprintServer(HttpsServer server) {
    this.server = server;
  }

  /**
   * Starts the server on 127.0.0.1 at a free port and makes this JVM's HTTPS connections trust its
   * certificate (and only it).
   */
  public static FingerprintServer start() throws IOException, GeneralSecurityException {
    KeyStore keyStore = KeyStore.getInstance("PKCS12");
    keyStore.load(new ByteArrayInputStream(Base64.getDecoder().decode(KEYSTORE)), PASSWORD);
    KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
    keys.init(keyStore, PASSWORD);
    TrustManagerFactory trust = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
    trust.init(keyStore);
    SSLContext context = SSLContext.getInstance("TLS");
    context.init(keys.getKeyManagers(), trust.getTrustManagers(), null);
    HttpsURLConnection.setDefaultSSLSocketFactory(context.getSocketFactory());

    HttpsServer server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
    server.setHttpsConfigurator(new HttpsConfigurator(context));
    FingerprintServer fingerprintServer = new FingerprintServer(server);
    server.createContext("/", fingerprintServer::handle);
    server.start();
    return fingerprintServer;
  }

  /** The base URL to hand to the SDK as its fingerprint server: https://127.0.0.1:PORT */
  public String url() {
    return "https://127.0.0.1:" + server.getAddress().getPort();
  }

  /** Every request received so far, in order. */
  public List<Request> received() {
    synchronized (received) {
      return new ArrayList<>(received);
    }
  }

  /** The last profile received for a session, or null. */
  public Map<String, String> profile(String sessionId) {
    return profiles.get(sessionId);
  }

  /** Sets the configuration sent to an organisation; without one it gets a profile named after it. */
  public void configure(String orgId, String configuration) {
    configurations.put(orgId, configuration);
  }

  public void stop() {
    server.stop(0);
  }

  private void handle(HttpExchange exchange) throws IOException {
    String body;
    try (InputStream in = exchange.getRequestBody()) {
      body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
    }
    String path = exchange.getRequestURI().getPath();
    String query = exchange.getRequestURI().getRawQuery();
    Map<String, String> params = parseForm(body.isEmpty() && query != null ? query : body);
    received.add(new Request(exchange.getRequestMethod(), path, params));

    int status = 404;
    byte[] answer = "Not found".getBytes(StandardCharsets.UTF_8);
    if (PROFILE_PATH.equals(path) && "POST".equals(exchange.getRequestMethod())) {
      profiles.put(params.get("session_id"), params);
      status = 200;
      answer = "OK".getBytes(StandardCharsets.UTF_8);
    } else if (CONFIG_PATH.equals(path) && "GET".equals(exchange.getRequestMethod())) {
      String orgId = params.getOrDefault("org_id", "");
      String configuration = configurations.getOrDefault(orgId, "<config><w>" + orgId + "</w></config>");
      answer = encrypt(configuration, orgId, params.getOrDefault("session_id", ""));
      status = 200;
    }
    exchange.sendResponseHeaders(status, answer.length);
    try (OutputStream out = exchange.getResponseBody()) {
      out.write(answer);
    }
  }

  private static byte[] encrypt(String configuration, String key, String iv) throws IOException {
    try {
      Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
      cipher.init(Cipher.ENCRYPT_MODE,
          new SecretKeySpec(MessageDigest.getInstance("SHA-256").digest(key.getBytes(StandardCharsets.UTF_8)), "AES"),
          new IvParameterSpec(MessageDigest.getInstance("MD5").digest(iv.getBytes(StandardCharsets.UTF_8))));
      return cipher.doFinal(configuration.getBytes(StandardCharsets.UTF_8));
    } catch (GeneralSecurityException e) {
      throw new IOException(e);
    }
  }

  private static Map<String, String> parseForm(String body) {
    Map<String, String> params = new LinkedHashMap<>();
    for (String pair : body.split("&")) {
      if (pair.isEmpty()) {
        continue;
      }
      int eq = pair.indexOf('=');
      String key = eq < 0 ? pair : pair.substring(0, eq);
      String value = eq < 0 ? "" : pair.substring(eq + 1);
      params.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
    }
    return params;
  }
}

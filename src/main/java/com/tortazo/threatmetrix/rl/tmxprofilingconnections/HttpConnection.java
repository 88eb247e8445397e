/*
 * Opens HTTPS requests for a caller, trying each proxy the default selector offers, and accepts a
 * connection only when the server's leaf certificate matches one of the caller's pinned digests.
 * fetchResponseCode and postResponseCode call openConnection, which applies timeouts and stored
 * headers, sends any POST body, connects and runs verifyChain. The accepted connection and its URL
 * are kept for getInputStream, getCurrentUrl, getHost and disconnect. One response-code holder is
 * shared by every step and carries either an HTTP status or a negative code from pinning or from
 * handleConnectionError. Headers must be added before a request, and disconnect releases the kept
 * connection.
 */
package com.tortazo.threatmetrix.rl.tmxprofilingconnections;

import com.tortazo.threatmetrix.rl.TMXProfilingConnectionsInterface;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.MalformedURLException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketTimeoutException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.net.URLConnection;
import java.net.UnknownHostException;
import java.security.cert.CRLException;
import java.security.cert.CertPathBuilderException;
import java.security.cert.CertPathValidatorException;
import java.security.cert.CertStoreException;
import java.security.cert.Certificate;
import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateExpiredException;
import java.security.cert.CertificateNotYetValidException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLPeerUnverifiedException;

/**
 * Internal HTTP helper for ThreatMetrix profiling traffic.
 *
 * <p>Opens HTTPS connections through the available proxies, applies timeouts and request headers, and
 * checks the server certificate against the pinned digests supplied by the caller.
 */
public class HttpConnection
{
  /**
   * modulus, checkTarget, counterOne and phase are shared by every instance and are only read and
   * rewritten by the guard checks in the methods below. With modulus at 2, a term (n + 1) * n is a
   * product of consecutive integers and so is even. For example, phase 26 gives 27 * 26 = 702, and
   * 702 % 2 = 0. No value a method returns depends on these checks.
   */
  public static int modulus = 2;
  public static int checkTarget;
  public static int counterOne = 1;
  public static final int BUFFER_SIZE = 64;
  /**
   * Log tag derived from this class and passed to every LogWrapper call here.
   */
  private static final String TAG = LogWrapper.tagFor(HttpConnection.class);
  public static int phase = 26;

  /**
   * Digests of the leaf certificate's public key. verifyChain checks these first, and null skips
   * that check.
   */
  private byte[][] backupPins;
  /**
   * Headers collected by addRequestHeaders and copied onto every connection openConnection builds,
   * so they must be added before a request is made.
   */
  private final Map<String, String> requestHeaders = new HashMap<>();
  /**
   * Digests of the leaf certificate's full encoding. They are checked when the backup check did
   * not yield 200, and null skips that check.
   */
  private byte[][] pins;
  private final TlsSocketFactory socketFactory;
  /**
   * One holder is reused for the object's whole life. -2 is its starting value, which
   * handleConnectionError treats like success when deciding whether to write the generic -1.
   */
  private final TMXProfilingConnectionsInterface.TMXHttpResponseCode responseCode = new TMXProfilingConnectionsInterface.TMXHttpResponseCode(-2);
  /**
   * Used for both the connect timeout and the read timeout of each connection.
   */
  private final int timeoutMillis;
  /**
   * URL of the last accepted connection. disconnect does not clear it.
   */
  private URL currentUrl;
  private HttpsURLConnection currentConnection;

  /**
   * Assigned only in the static block, where it ends false. The constructor reads it to choose
   * whether to build a TlsSocketFactory.
   */
  private static final boolean useTlsFactory;

  static {
    // the thrown NullPointerException always lands in the catch block
    try {
      throw null;
    } catch (Exception e) {
      phase = 51;
      useTlsFactory = false;
    }
  }

  /**
   * Keeps the pin arrays as the references given, without copying them. Passing both as null turns
   * pinning off, since verifyChain then returns 200.
   */
  public HttpConnection(byte[][] pinnedCerts, byte[][] backupPins, int timeoutMillis)
  {
    this.pins = pinnedCerts;
    this.backupPins = backupPins;
    this.timeoutMillis = timeoutMillis;
    this.currentUrl = null;
    this.currentConnection = null;
    this.socketFactory = (useTlsFactory ? new TlsSocketFactory() : null);
  }

  /**
   * Returns 200 when the chain passes and -6 when it fails. Only the first certificate is
   * compared: its public-key digest against backupPins, then, if that did not give 200, its
   * full-encoding digest against pins, so a match in either set is enough.
   */
  private int verifyChain(boolean foundChain, List<Certificate> chain, URL url)
  {
    // With no pins at all there is nothing to enforce, so every chain passes.
    if ((this.pins == null) && (this.backupPins == null)) {
      return 200;
    }

    // Stays -6 when backupPins is null, so the result then rests on pins alone.
    int returnStatus = -6;
    if (!foundChain)
    {
      LogWrapper.logError(TAG, StringDecoder.decodeTriple("",
          (char) (RandomSource.nextSeed() ^ 0x3921caea),
          (char) (RandomSource.nextSeed() ^ 0x3921caf2), (char) (ScrambleState.nextValue() ^ 0x9a5d8585)));
      return -6;
    }

    // An empty chain has no leaf to compare, so it fails the same way a missing one does.
    if ((chain == null) || (chain.isEmpty()))
    {
      int firstKey = ScrambleState.nextValue() ^ 0x9a5d85f6;
      if ((constTwo() + HttpConnection.counterOne) * constTwo() % HttpConnection.modulus != HttpConnection.checkTarget) {
        HttpConnection.phase = 20;
        HttpConnection.checkTarget = 32;
      }
      LogWrapper.logError(TAG, StringDecoder.decodePair("",
          (char) firstKey, (char) (0x9a5d8580 ^ ScrambleState.nextValue())));
      return -6;
    }

    String requestServer = url.getHost();
    // A request whose host differs, ignoring case, from the configured pinned host is let through
    // with 200 and no pin check. The comparison is skipped when either host is empty by
    // hasContent.
    if ((DigestHexUtils.hasContent(TMXProfilingConnections.pinnedHost)) && (DigestHexUtils.hasContent(requestServer)) && (!requestServer.equalsIgnoreCase(TMXProfilingConnections.pinnedHost)))
    {
      LogWrapper.NullLogger.infoPlain(TAG, StringDecoder.decodeTriple("", (char) (RandomSource.nextSeed() ^ 0x3921ca26),
          (char) (RandomSource.nextSeed() ^ 0x3921caa9), (char) (0x9a5d8580 ^ ScrambleState.nextValue()))
          + requestServer + StringDecoder.decodePair("",
          (char) (SplitMixRandom.nextInt() ^ 0x2af05b04), (char) (ScrambleState.nextValue() ^ 0x9a5d8583)));
      return 200;
    }

    // getServerCertificates puts the peer's own certificate first, so intermediate and root
    // certificates are never compared.
    Certificate certInChain = chain.get(0);

    if (this.backupPins != null) {
      returnStatus = checkPublicKeyPin(certInChain);
    }

    // Example: backupPins is set but does not match, which gives -6; a match in pins then turns
    // the result into 200. With pins null, the -6 stands.
    if ((returnStatus != 200) && (this.pins != null)) {
      returnStatus = checkEncodedPin(certInChain);
    }
    return returnStatus;
  }

  /**
   * Digests the leaf's public-key encoding with DigestHexUtils.digestBytes and looks it up in
   * backupPins. A match returns 200. Otherwise it logs the hex digest, or fixed text if the digest
   * was null, and returns -6.
   */
  private int checkPublicKeyPin(Certificate chainItem)
  {
    boolean backUpCheckPassed = false;

    int nResponse;
    try
    {
      byte[] backupPin = DigestHexUtils.digestBytes(chainItem.getPublicKey().getEncoded());

      if ((backupPin != null) && (containsPin(this.backupPins, backupPin))) {
        backUpCheckPassed = true;
      }

      if (backUpCheckPassed) {
        nResponse = 200;

        int idx = HttpConnection.phase;
        if ((HttpConnection.counterOne + idx) * idx % HttpConnection.modulus != constZero()) {
          HttpConnection.phase = 9;
          HttpConnection.checkTarget = constTwo();
        }
      }
      else
      {
        LogWrapper.logError(TAG, StringDecoder.decodeTriple("",
            (char) (ScrambleState.nextValue() ^ 0x9a5d858b),
            (char) (SplitMixRandom.nextInt() ^ 0x2af05b49),
            (char) (XorShiftRandom.nextSeed() ^ 0xe59bec50))
            + (backupPin == null
                ? StringDecoder.decodeTriple("", (char) (SplitMixRandom.nextInt() ^ 0x2af05bfe),
                    (char) (RandomSource.nextSeed() ^ 0x3921ca4b), (char) (RandomSource.nextSeed() ^ 0x3921cada))
                : DigestHexUtils.toHex(backupPin)));

        nResponse = -6;
      }
    }
    catch (Exception exception)
    {
      // The method declares no checked exceptions, so only unchecked ones can reach this rethrow.
      throw exception;
    }

    return nResponse;
  }

  /**
   * Performs the same lookup as checkPublicKeyPin, but the digest covers the whole encoded
   * certificate and is compared with pins. A certificate that cannot be encoded gives -8 rather
   * than -6.
   */
  private int checkEncodedPin(Certificate chainItem)
  {
    boolean pinCheckPassed = false;

    int nResponse;
    try
    {
      byte[] encodedBytes = DigestHexUtils.digestBytes(chainItem.getEncoded());

      if ((encodedBytes != null) && (containsPin(this.pins, encodedBytes))) {
        pinCheckPassed = true;
      }

      if (pinCheckPassed) {
        nResponse = 200;
      }
      else
      {
        String prefix = StringDecoder.decodePair("",
            (char) (SplitMixRandom.nextInt() ^ 0x2af05b5a),
            (char) (ScrambleState.nextValue() ^ 0x9a5d8581));
        String detail;
        if (encodedBytes != null) {
          detail = DigestHexUtils.toHex(encodedBytes);
        } else {
          int idx = HttpConnection.phase;
          if ((HttpConnection.counterOne + idx) * idx % HttpConnection.modulus != HttpConnection.checkTarget) {
            HttpConnection.phase = 63;
            HttpConnection.checkTarget = 93;
          }
          detail = StringDecoder.decodePair("", (char) (RandomSource.nextSeed() ^ 0x3921ca46),
              (char) (RandomSource.nextSeed() ^ 0x3921cada));
        }
        LogWrapper.logError(TAG, prefix + detail);

        nResponse = -6;
      }
    }
    catch (CertificateEncodingException cee)
    {
      LogWrapper.errorFormatted(TAG, StringDecoder.decodeTriple("",
          (char) (XorShiftRandom.nextSeed() ^ 0xe59bec34),
          (char) (SplitMixRandom.nextInt() ^ 0x2af05bf1),
          (char) (XorShiftRandom.nextSeed() ^ 0xe59bec53)), new String[] { cee.toString() });

      nResponse = -8;
    }
    catch (Exception exception)
    {
      throw exception;
    }

    return nResponse;
  }

  /**
   * Returns true when pin equals, byte for byte, any entry of setOfPins. A null pin, a null set or
   * an empty set gives false. Duplicate entries change nothing, since the first match returns.
   */
  private static boolean containsPin(byte[][] setOfPins, byte[] pin)
  {
    if ((pin != null) && (setOfPins != null) && (setOfPins.length != 0)) {
      int i = setOfPins.length;
      for (int j = 0; j < i; j++) {
        if ((HttpConnection.phase + constOne()) * HttpConnection.phase % HttpConnection.modulus != HttpConnection.checkTarget) {
          HttpConnection.phase = 42;
          HttpConnection.checkTarget = 76;
        }
        // Arrays.equals compares content, not identity, and a null entry simply fails to match the
        // non-null pin.
        if (Arrays.equals(pin, setOfPins[j])) {
          return true;
        }
      }
    }

    return false;
  }

  /**
   * Returns a connected, pin-checked connection, or null, in which case the reason is left in
   * responseCode. Proxies are tried in the selector's order. An I/O, security or argument failure
   * moves on to the next proxy, while an unverified peer ends the search at once.
   */
  private HttpsURLConnection openConnection(String uriString, byte[] postData, boolean isPost)
  {
    String uriStringToUse = uriString;
    URL url;
    List<Proxy> proxies;
    try
    {
      // A non-empty address that lacks the fixed prefix gets a fixed prefix prepended before
      // parsing. An address that already starts with it is used as is.
      if ((DigestHexUtils.hasContent(uriString)) && (!uriString.startsWith(StringDecoder.decodeTriple("",
          (char) (SplitMixRandom.nextInt() ^ 0x2af05b11),
          (char) (ScrambleState.nextValue() ^ 0x9a5d8522),
          (char) (XorShiftRandom.nextSeed() ^ 0xe59bec52)))))
      {
        uriStringToUse = StringDecoder.decodePair("",
            (char) (RandomSource.nextSeed() ^ 0x3921ca8b),
            (char) (ScrambleState.nextValue() ^ 0x9a5d8580)) + uriString;
      }

      url = new URL(uriStringToUse);

      // ProxySelector.getDefault can return null, and then a direct connection is the only route
      // tried.
      ProxySelector selector = ProxySelector.getDefault();
      if (selector != null) {
        proxies = selector.select(new URI(uriStringToUse));
      } else {
        LogWrapper.NullLogger.infoPlain(TAG, StringDecoder.decodePair("",
            (char) (SplitMixRandom.nextInt() ^ 0x2af05b86),
            (char) (RandomSource.nextSeed() ^ 0x3921cad5)));
        proxies = new ArrayList<>(1);
        proxies.add(Proxy.NO_PROXY);
      }
    }
    catch (MalformedURLException | URISyntaxException mue)
    {
      LogWrapper.errorWithThrowable(TAG, StringDecoder.decodeTriple("",
          (char) (RandomSource.nextSeed() ^ 0x3921cae5),
          (char) (SplitMixRandom.nextInt() ^ 0x2af05b75),
          (char) (SplitMixRandom.nextInt() ^ 0x2af05b1f)), mue);
      // -1 marks a request that could not be formed, so no proxy is tried.
      this.responseCode.setHttpResponseCode(-1);
      return null;
    }
    catch (SecurityException secExc)
    {
      LogWrapper.errorWithThrowable(TAG, StringDecoder.decodeTriple("",
          (char) (ScrambleState.nextValue() ^ 0x9a5d85a0),
          (char) (RandomSource.nextSeed() ^ 0x3921ca8a),
          (char) (SplitMixRandom.nextInt() ^ 0x2af05b1b)), secExc);
      // A SecurityException while parsing or looking up proxies also ends with -1 before any
      // connection is made.
      this.responseCode.setHttpResponseCode(-1);
      return null;
    }

    // Keeps only the first failure across all proxies. That failure later decides the logged error
    // and the mapped code.
    Exception lastException = null;
    for (Proxy proxyToUse : proxies)
    {
      // only set once the connection is established, so failed setups are not disconnected
      HttpsURLConnection httpsUrlConnection = null;
      try
      {
        URLConnection urlConnection = url.openConnection(proxyToUse);

        // A non-HTTPS connection cannot be pinned here, so that proxy is skipped without recording
        // an exception.
        if (!(urlConnection instanceof HttpsURLConnection)) {
          LogWrapper.NullLogger.debugPlain(TAG, StringDecoder.decodeTriple("",
              (char) (XorShiftRandom.nextSeed() ^ 0xe59bec08),
              (char) (XorShiftRandom.nextSeed() ^ 0xe59bec55),
              (char) (RandomSource.nextSeed() ^ 0x3921cad9))
              + urlConnection.getClass().getName()
              + StringDecoder.decodeTriple("",
              (char) (SplitMixRandom.nextInt() ^ 0x2af05b33),
              (char) (ScrambleState.nextValue() ^ 0x9a5d8518),
              (char) (XorShiftRandom.nextSeed() ^ 0xe59bec57)));
          continue;
        }

        if (this.socketFactory != null) {
          ((HttpsURLConnection) urlConnection).setSSLSocketFactory(this.socketFactory);
        }
        HttpsURLConnection candidate = (HttpsURLConnection) urlConnection;

        if (HttpConnection.phase * (HttpConnection.counterOne + HttpConnection.phase) % HttpConnection.modulus != 0) {
          HttpConnection.phase = 78;
          HttpConnection.checkTarget = constTwo();
        }

        // The same timeout bounds connecting and each read. Redirects are followed and caches are
        // bypassed, so every request reaches the server.
        candidate.setConnectTimeout(this.timeoutMillis);
        candidate.setReadTimeout(this.timeoutMillis);
        candidate.setInstanceFollowRedirects(true);
        candidate.setUseCaches(false);
        candidate.setDoInput(true);
        // Headers are set before connecting, because the platform rejects setRequestProperty once
        // the connection is open.
        for (Map.Entry<String, String> entry : this.requestHeaders.entrySet()) {
          candidate.setRequestProperty(entry.getKey(), entry.getValue());
        }
        if (isPost) {
          candidate.setRequestMethod("POST");
          candidate.setDoOutput(true);
          if (postData != null) {
            // getOutputStream connects implicitly, so a POST body is sent before the explicit
            // connect below. A null postData sends a POST with no body.
            OutputStream outputStream = candidate.getOutputStream();
            outputStream.write(postData);
            outputStream.flush();
            outputStream.close();
          }
        } else {
          candidate.setRequestMethod("GET");
          candidate.setDoOutput(false);
        }
        candidate.connect();
        httpsUrlConnection = candidate;

        // The certificates are read after connect, once the TLS handshake is done. The status from
        // verifyChain is stored even on failure, so a rejected chain leaves -6 in the holder.
        List<Certificate> certChain = Arrays.asList(httpsUrlConnection.getServerCertificates());
        this.responseCode.setHttpResponseCode(verifyChain(certChain != null, certChain, httpsUrlConnection.getURL()));

        // A pin failure falls through to the disconnect below, and the next proxy is tried with
        // the same address.
        if (this.responseCode.getHttpResponseCode() == 200) {
          return httpsUrlConnection;
        }
      }
      catch (SSLPeerUnverifiedException sslPeerException)
      {
        LogWrapper.errorWithThrowable(TAG, StringDecoder.decodePair("",
            (char) (RandomSource.nextSeed() ^ 0x3921ca22),
            (char) (RandomSource.nextSeed() ^ 0x3921cad5)), sslPeerException);
        // An unverified peer is treated as final: the code is mapped and no further proxy is
        // tried.
        handleConnectionError(sslPeerException);

        if (httpsUrlConnection != null) {
          httpsUrlConnection.disconnect();
        }
        return null;
      }
      catch (IOException ioException)
      {
        // Only the first I/O failure is kept, and the loop goes on to the next proxy.
        if (lastException == null) {
          lastException = ioException;
        }
      }
      catch (SecurityException secExc)
      {
        LogWrapper.NullLogger.debugPlain(TAG, StringDecoder.decodeTriple("",
            (char) (XorShiftRandom.nextSeed() ^ 0xe59bec28),
            (char) (ScrambleState.nextValue() ^ 0x9a5d85fc),
            (char) (SplitMixRandom.nextInt() ^ 0x2af05b18))
            + proxyToUse.toString());
        if (lastException == null) {
          lastException = secExc;
        }
      }
      catch (IllegalArgumentException illegArgExc)
      {
        String prefix = StringDecoder.decodePair("",
            (char) (RandomSource.nextSeed() ^ 0x3921ca0a),
            (char) (RandomSource.nextSeed() ^ 0x3921cada));
        String detail;
        // A null proxy from the selector is reported with fixed text instead of its toString.
        if (proxyToUse == null) {
          detail = StringDecoder.decodeTriple("",
              (char) (SplitMixRandom.nextInt() ^ 0x2af05b66),
              (char) (SplitMixRandom.nextInt() ^ 0x2af05bfb),
              (char) (RandomSource.nextSeed() ^ 0x3921cadd));
        } else {
          if (HttpConnection.phase * (HttpConnection.phase + HttpConnection.counterOne) % HttpConnection.modulus != 0) {
            HttpConnection.phase = 24;
            HttpConnection.checkTarget = constTwo();
          }
          detail = StringDecoder.decodePair("",
              (char) (ScrambleState.nextValue() ^ 0x9a5d85ac),
              (char) (RandomSource.nextSeed() ^ 0x3921cadc)) + proxyToUse.toString();
        }
        LogWrapper.NullLogger.debugPlain(TAG, prefix + detail);
        if (lastException == null) {
          lastException = illegArgExc;
        }
      }
      catch (RuntimeException | Error unexpected)
      {
        // Any other unchecked failure releases the connection and propagates to the caller.
        if (httpsUrlConnection != null) {
          httpsUrlConnection.disconnect();
        }
        throw unexpected;
      }

      // Reached after a failed pin check or a caught failure. The connection from this proxy is
      // released before the next proxy is tried.
      if (httpsUrlConnection != null) {
        httpsUrlConnection.disconnect();
      }
    }

    // No recorded exception means every proxy was skipped as non-HTTPS or failed the pin check, or
    // the proxy list was empty. responseCode then keeps its last value, which is -6 after a failed
    // pin check.
    if (lastException == null) {
      return null;
    }

    LogWrapper.errorWithThrowable(TAG, StringDecoder.decodeTriple("",
        (char) (XorShiftRandom.nextSeed() ^ 0xe59bec83),
        (char) (XorShiftRandom.nextSeed() ^ 0xe59bec50),
        (char) (0xe59bec50 ^ XorShiftRandom.nextSeed())) + uriString, lastException);
    handleConnectionError(lastException);
    return null;
  }

  /**
   * Maps a failure to a negative code in responseCode. The cause's type is checked before e's own
   * type, so an SSLPeerUnverifiedException whose cause is a CertificateException gets -7 to -10,
   * not -5. Example: a cause CertificateException wrapping a CertificateExpiredException gives -9.
   */
  private void handleConnectionError(Exception e)
  {
    if (e.getCause() instanceof CertificateException)
    {
      // causedBy searches below e.getCause(), not the cause itself, so these specific kinds are
      // found only when wrapped inside that cause.
      if (causedBy(e.getCause(), CertificateNotYetValidException.class))
      {
        this.responseCode.setHttpResponseCode(-10);
        return;
      }
      if (causedBy(e.getCause(), CertificateExpiredException.class))
      {
        this.responseCode.setHttpResponseCode(-9);
        return;
      }
      if (causedBy(e.getCause(), CertificateEncodingException.class))
      {
        this.responseCode.setHttpResponseCode(-8);
        return;
      }
      this.responseCode.setHttpResponseCode(-7);
    }
    else if ((e.getCause() instanceof CertPathBuilderException)) {
      this.responseCode.setHttpResponseCode(-12);
    } else if ((e.getCause() instanceof CertPathValidatorException)) {
      this.responseCode.setHttpResponseCode(-13);
    } else if ((e.getCause() instanceof CertStoreException)) {
      this.responseCode.setHttpResponseCode(-14);
    } else if ((e.getCause() instanceof CRLException)) {
      this.responseCode.setHttpResponseCode(-15);
    } else if ((e instanceof SSLPeerUnverifiedException)) {
      this.responseCode.setHttpResponseCode(-5);
    } else if ((e instanceof UnknownHostException)) {
      if ((HttpConnection.counterOne + HttpConnection.phase) * HttpConnection.phase % HttpConnection.modulus != HttpConnection.checkTarget) {
        HttpConnection.phase = constTwo();
        HttpConnection.checkTarget = constTwo();
      }

      this.responseCode.setHttpResponseCode(-3);
    } else if ((e instanceof SocketTimeoutException)) {
      this.responseCode.setHttpResponseCode(-4);
    } else if (this.responseCode.getHttpResponseCode() == -2 || this.responseCode.succeeded()) {
      this.responseCode.setHttpResponseCode(-1);
    }
  }

  /**
   * Walks the cause chain starting from e's cause, excluding e itself. It returns true at the
   * first instance of clazz or a subclass, and false when the chain ends.
   */
  private static boolean causedBy(Throwable e, Class<?> clazz) {
    Throwable cause = e.getCause();
    while (cause != null) {
      if (clazz.isInstance(cause)) {
        return true;
      }
      cause = cause.getCause();
      if (HttpConnection.phase * (HttpConnection.counterOne + HttpConnection.phase) % HttpConnection.modulus != 0) {
        HttpConnection.phase = constTwo();
        HttpConnection.checkTarget = constTwo();
      }
    }

    return false;
  }

  /**
   * Sends a GET and returns the HTTP status, or on failure the negative code stored in
   * responseCode. A returned connection is kept for getInputStream until disconnect is called.
   */
  public int fetchResponseCode(String url)
  {
    HttpsURLConnection connection = openConnection(url, null, false);

    if (connection == null) {
      char firstKey = (char) (RandomSource.nextSeed() ^ 0x3921ca1c);
      int secondKey = XorShiftRandom.nextSeed() ^ 0xe59becc5;
      if ((HttpConnection.counterOne + HttpConnection.phase) * HttpConnection.phase % HttpConnection.modulus != HttpConnection.checkTarget) {
        HttpConnection.phase = 92;
        HttpConnection.checkTarget = 26;
      }
      LogWrapper.logError(TAG, StringDecoder.decodeTriple("",
          firstKey, (char) secondKey, (char) (ScrambleState.nextValue() ^ 0x9a5d8586)) + url);
      // Failures while opening were already mapped, so the stored code is returned as is.
      return this.responseCode.getHttpResponseCode();
    }

    // These are stored before the status is read, so the connection stays stored even when
    // getResponseCode throws, and disconnect is still needed.
    this.currentUrl = connection.getURL();
    this.currentConnection = connection;
    try
    {
      // getResponseCode waits for the status line from the server, bounded by the read timeout.
      int statusCode = connection.getResponseCode();
      this.responseCode.setHttpResponseCode(statusCode);
      return statusCode;
    }
    catch (IOException ioe)
    {
      LogWrapper.errorWithThrowable(TAG, StringDecoder.decodePair("",
          (char) (RandomSource.nextSeed() ^ 0x3921ca4b), (char) (XorShiftRandom.nextSeed() ^ 0xe59bec50))
          + url + StringDecoder.decodePair("", (char) (ScrambleState.nextValue() ^ 0x9a5d85db),
          (char) (XorShiftRandom.nextSeed() ^ 0xe59bec56)), ioe);
      handleConnectionError(ioe);

      return this.responseCode.getHttpResponseCode();
    }
  }

  /**
   * Releases the kept connection. currentUrl is left as it was, so getCurrentUrl and getHost still
   * report the last address. A second call does nothing.
   */
  public void disconnect() {
    if (this.currentConnection != null) {
      // the thrown NullPointerException always lands in the catch block
      try {
        throw null;
      } catch (Exception e) {
        HttpConnection.phase = constTwo();
        this.currentConnection.disconnect();
        this.currentConnection = null;
      }
    }
  }

  /**
   * A later value replaces an earlier one for the same name, and headers accumulate across calls.
   * They take effect on the next request, not on one already open.
   */
  public void addRequestHeaders(Map<String, String> requestHeaders)
  {
    if ((HttpConnection.counterOne + HttpConnection.phase) * HttpConnection.phase % HttpConnection.modulus != HttpConnection.checkTarget) {
      HttpConnection.phase = 50;
      HttpConnection.checkTarget = 77;
    }

    this.requestHeaders.putAll(requestHeaders);
  }

  /**
   * POST counterpart of fetchResponseCode. openConnection sends postData as the body before
   * connecting, and the same holder records the outcome.
   */
  public int postResponseCode(String urlString, byte[] postData)
  {
    HttpsURLConnection connection = openConnection(urlString, postData, true);

    if (connection == null) {
      return this.responseCode.getHttpResponseCode();
    }

    this.currentUrl = connection.getURL();
    this.currentConnection = connection;

    int statusCode = 0;
    try
    {
      statusCode = connection.getResponseCode();

      this.responseCode.setHttpResponseCode(statusCode);
    }
    catch (IOException ioe)
    {
      LogWrapper.errorWithThrowable(TAG, StringDecoder.decodeTriple("",
          (char) (XorShiftRandom.nextSeed() ^ 0xe59beca6),
          (char) (RandomSource.nextSeed() ^ 0x3921ca27),
          (char) (SplitMixRandom.nextInt() ^ 0x2af05b1d)), ioe);
      handleConnectionError(ioe);

      return this.responseCode.getHttpResponseCode();
    }

    if ((HttpConnection.counterOne + HttpConnection.phase) * HttpConnection.phase % constTwoAlt() != HttpConnection.checkTarget) {
      HttpConnection.phase = 90;
      HttpConnection.checkTarget = constTwo();
    }

    return statusCode;
  }

  /**
   * Returns the body stream of the kept connection. It returns null when no connection is held,
   * before any request or after disconnect, and exceptions from the platform propagate.
   */
  public InputStream getInputStream()
    throws IOException
  {
    try
    {
      if (this.currentConnection != null) {
        return this.currentConnection.getInputStream();
      }
    }
    catch (Exception exception)
    {
      throw exception;
    }

    if ((HttpConnection.phase + constOne()) * HttpConnection.phase % HttpConnection.modulus != HttpConnection.checkTarget) {
      HttpConnection.phase = 59;
      HttpConnection.checkTarget = 68;
    }

    return null;
  }

  /**
   * String form of the last accepted URL, or null if no request has yet opened a connection.
   */
  public String getCurrentUrl()
  {
    URL url = this.currentUrl;

    if ((HttpConnection.phase + constOne()) * HttpConnection.phase % HttpConnection.modulus != HttpConnection.checkTarget) {
      HttpConnection.phase = 6;
      HttpConnection.checkTarget = constTwo();
    }

    return url != null ? url.toString() : null;
  }

  /**
   * Host of the last accepted URL, or null before any connection is opened.
   */
  public String getHost() {
    URL url = this.currentUrl;

    if ((HttpConnection.counterOne + HttpConnection.phase) * HttpConnection.phase % HttpConnection.modulus != HttpConnection.checkTarget) {
      HttpConnection.phase = constTwo();
      HttpConnection.checkTarget = constTwo();
    }

    return url != null ? url.getHost() : null;
  }

  /**
   * Returns the shared holder itself, so its value changes with later requests on this object.
   */
  public TMXProfilingConnectionsInterface.TMXHttpResponseCode getResponseCodeHolder()
  {
    if ((HttpConnection.counterOne + HttpConnection.phase) * HttpConnection.phase % HttpConnection.modulus != HttpConnection.checkTarget) {
      HttpConnection.phase = constTwo();
      HttpConnection.checkTarget = constTwo();
    }

    return this.responseCode;
  }

  /**
   * Constant helpers read by the guard checks. constTwoAlt is used as the divisor in
   * postResponseCode's check.
   */
  public static int constTwoAlt() {
    return 2;
  }

  public static int constZero() {
    return 0;
  }

  public static int constOne() {
    return 1;
  }

  public static int constTwo() {
    return 2;
  }
}

package com.tortazo.threatmetrix.rl;

import java.io.InputStream;
import java.util.Map;

/** The network side of profiling: HTTP requests whose outcome is handed to a callback. */
public interface TMXProfilingConnectionsInterface {

  enum HttpMethod {
    GET,
    POST
  }

  interface TMXCallback {
    /** Called once the request has ended; response is the body of a 200 answer, else null. */
    boolean onComplete(TMXHttpResponseCode responseCode, InputStream response);
  }

  /**
   * An HTTP status code, or a negative code for a request that got no answer: -1 connection error,
   * -2 not yet sent, -3 unknown host, -4 timeout, -5 and below the server's certificate was refused.
   */
  class TMXHttpResponseCode {
    private int httpResponseCode;

    public TMXHttpResponseCode(int httpResponseCode) {
      this.httpResponseCode = httpResponseCode;
    }

    public int getHttpResponseCode() {
      return httpResponseCode;
    }

    public void setHttpResponseCode(int httpResponseCode) {
      this.httpResponseCode = httpResponseCode;
    }

    public boolean succeeded() {
      return httpResponseCode >= 200 && httpResponseCode < 300;
    }

    @Override
    public String toString() {
      return String.valueOf(httpResponseCode);
    }
  }

  void httpRequest(HttpMethod method, String url, Map<String, String> headers, byte[] body, TMXCallback callback);
}

package com.tortazo.threatmetrix.rl.tmxprofilingconnections;

import com.tortazo.threatmetrix.rl.TMXProfilingConnectionsInterface;

import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Runs each HTTP request of the profiling core on a background thread over an {@link HttpConnection}. */
public class TMXProfilingConnections implements TMXProfilingConnectionsInterface {
  // The host that certificate pins apply to; others are not checked against them. Null: every host is.
  static String pinnedHost;

  private static final int TIMEOUT_MILLIS = 10_000;
  private static final int RETRIES = 1;
  private static final ExecutorService executor = Executors.newCachedThreadPool(runnable -> {
    Thread thread = new Thread(runnable, "TMXProfilingConnections");
    thread.setDaemon(true);
    return thread;
  });

  @Override
  public void httpRequest(HttpMethod method, String url, Map<String, String> headers, byte[] body, TMXCallback callback) {
    HttpConnection connection = new HttpConnection(null, null, TIMEOUT_MILLIS);
    executor.execute(new HttpRequestTask(connection, method, url, headers, body, RETRIES, callback));
  }
}

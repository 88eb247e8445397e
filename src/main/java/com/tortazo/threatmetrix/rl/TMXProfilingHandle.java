/*
 * A profiling session handle that can cancel, run sendLandaLioData and report its session ID, with
 * an immutable Result pairing that ID and a TMXStatusCode.
 */
package com.tortazo.threatmetrix.rl;

public interface TMXProfilingHandle {
  public void cancel();
  public void sendLandaLioData();
  public String getSessionID();

  public class Result {
    private final TMXStatusCode status;
    private final String sessionId;

    public Result(String sessionId, TMXStatusCode status) {
      this.sessionId = sessionId;
      this.status = status;
    }

    public String getSessionID() {
      return sessionId;
    }

    public TMXStatusCode getStatus() {
      return status;
    }
  }
}

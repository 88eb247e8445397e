package com.tortazo.threatmetrix.rl;

import java.util.List;

/** What one call of {@link TMXProfiling#profile} profiles: its session and the caller's own attributes. */
public class TMXProfilingOptions {
  List<String> customAttributes;
  String sessionID;

  public TMXProfilingOptions setCustomAttributes(List<String> customAttributes) {
    this.customAttributes = customAttributes;
    return this;
  }

  public TMXProfilingOptions setSessionID(String sessionID) {
    this.sessionID = sessionID;
    return this;
  }
}

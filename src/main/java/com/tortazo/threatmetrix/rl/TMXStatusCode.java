package com.tortazo.threatmetrix.rl;

/** The outcome of a profiling request, as handed to {@link TMXEndNotifier}. */
public enum TMXStatusCode {
  TMX_OK("Okay"),
  TMX_NotYet("Not yet profiled"),
  TMX_NotConfigured("Not configured: init was not called"),
  TMX_Connection_Error("Connection error"),
  TMX_HostNotFound_Error("Host not found"),
  TMX_NetworkTimeout_Error("Network timeout"),
  TMX_HostVerification_Error("Host verification failed"),
  TMX_Interrupted_Error("Profiling cancelled"),
  TMX_Configuration_Error("No valid configuration from the server");

  private final String desc;

  TMXStatusCode(String desc) {
    this.desc = desc;
  }

  public String getDesc() {
    return desc;
  }
}

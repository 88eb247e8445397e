package com.tortazo.threatmetrix.rl;

import android.content.Context;

/**
 * Settings for {@link TMXProfiling#init(TMXConfig)}: the organisation, the fingerprint server and the
 * application context. Each setter returns this config, so calls can be chained.
 */
public class TMXConfig {
  String orgId;
  String fpServer;
  Context context;
  boolean registerForLocationServices;

  public TMXConfig setOrgId(String orgId) {
    this.orgId = orgId;
    return this;
  }

  public TMXConfig setFPServer(String fpServer) {
    this.fpServer = fpServer;
    return this;
  }

  public TMXConfig setContext(Context context) {
    this.context = context;
    return this;
  }

  public TMXConfig setRegisterForLocationServices(boolean registerForLocationServices) {
    this.registerForLocationServices = registerForLocationServices;
    return this;
  }
}

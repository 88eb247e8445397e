package com.tortazo.threatmetrix.rl.tmxprofiling;

import android.content.Context;

/** Tells whether the device's traffic goes through a VPN. */
public interface ConnectionInfo {
    /** Reads the device's networks; isConnected() then answers from what was read. */
    void fetchVPNInfo(Context context);

    boolean isConnected();
}

package com.tortazo.threatmetrix.rl.tmxprofiling;

/** The operator of the network the profile was taken on, as the caller supplied it. */
public class NetworkInfo {
    public final CarrierInfo carrier;

    public NetworkInfo(CarrierInfo carrier) {
        this.carrier = carrier;
    }
}

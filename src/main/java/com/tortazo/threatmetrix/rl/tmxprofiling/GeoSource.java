package com.tortazo.threatmetrix.rl.tmxprofiling;

/**
 * The latest location fix from a location listener. This program registers none (the profile reads the
 * location state through ServiceDetectionCollector instead), so there is no fix: null.
 */
public final class GeoSource {
    private GeoSource() {
    }

    public static LocationData.Info current() {
        return null;
    }
}

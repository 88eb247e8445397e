package com.tortazo.threatmetrix.rl.tmxprofiling;

/** The latest location fix that location services delivered; null until one came. */
public final class GeoSource {
    private static volatile LocationData.Info current;

    private GeoSource() {
    }

    public static LocationData.Info current() {
        return current;
    }
}

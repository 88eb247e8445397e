package com.tortazo.threatmetrix.rl.tmxprofiling;

/** Location values of the profile. */
public final class LocationData {
    private LocationData() {
    }

    /** A location fix as the profile sends it. */
    public static class GenericLocation {
        public final double latitude;
        public final double longitude;
        public final double altitude;
        public final Float accuracy;
        public final String source;
        public final boolean isMock;
        public final boolean forced;

        public GenericLocation(double latitude, double longitude, double altitude, Float accuracy, String source,
                               boolean isMock, boolean forced) {
            this.latitude = latitude;
            this.longitude = longitude;
            this.altitude = altitude;
            this.accuracy = accuracy;
            this.source = source;
            this.isMock = isMock;
            this.forced = forced;
        }
    }

    /** The latest fix and when it was taken (ms since the epoch). */
    public static class Info {
        public final GenericLocation location;
        public final long time;

        public Info(GenericLocation location, long time) {
            this.location = location;
            this.time = time;
        }
    }
}

package com.tortazo.threatmetrix.rl.tmxprofiling;

/** What the app's configuration lets the collectors read beyond the device itself. */
public class CollectorConfig {
    /** The app registered for location services: location state is part of the profile. */
    public final boolean locationServices;

    public CollectorConfig(boolean locationServices) {
        this.locationServices = locationServices;
    }
}

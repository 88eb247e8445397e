package com.tortazo.threatmetrix.rl.tmxprofiling;

/** The Android user profile the app runs in. */
public class Profile {
    public final long userSerial;
    public final boolean managed;

    public Profile(long userSerial, boolean managed) {
        this.userSerial = userSerial;
        this.managed = managed;
    }
}

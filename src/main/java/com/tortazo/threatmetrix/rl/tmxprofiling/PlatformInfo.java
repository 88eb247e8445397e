package com.tortazo.threatmetrix.rl.tmxprofiling;

/** Whether the native profiling library was there when the profile was taken. */
public class PlatformInfo {
    public final boolean nativeAvailable;

    public PlatformInfo(boolean nativeAvailable) {
        this.nativeAvailable = nativeAvailable;
    }
}

/*
 * Stand-in for the TMX native profiling library (JNI code that is not here). It reports itself unavailable
 * and answers each call with "nothing", so the Java callers fall back to what they read themselves.
 */
package com.tortazo.threatmetrix.rl.tmxprofiling;

import java.util.List;

public final class Platform {
    private static final Platform INSTANCE = new Platform();

    private Platform() {
    }

    public static Platform get() {
        return INSTANCE;
    }

    public boolean isAvailable() {
        return false;
    }

    public int getCpuCount() {
        return 0;
    }

    public String getDeviceId() {
        return null;
    }

    public String[] encodeAll(String[] values) {
        return null;
    }

    public long getFileSizeBytes(String path) {
        return 0;
    }

    public String resolveLink(String path) {
        return null;
    }

    public CarrierInfo getNetworkInfo() {
        return null;
    }

    public List<String> readLines(String path) {
        return null;
    }
}

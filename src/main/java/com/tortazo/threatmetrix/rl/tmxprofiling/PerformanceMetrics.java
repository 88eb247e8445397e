package com.tortazo.threatmetrix.rl.tmxprofiling;

import java.util.LinkedHashMap;
import java.util.Map;

/** How long each named step of a profile run took, in milliseconds. */
public final class PerformanceMetrics {
    private static final PerformanceMetrics INSTANCE = new PerformanceMetrics();
    private static final String TAG = LogHelper.getTag(PerformanceMetrics.class);
    private final Map<String, Long> durations = new LinkedHashMap<>();

    private PerformanceMetrics() {
    }

    public static PerformanceMetrics getInstance() {
        return INSTANCE;
    }

    public synchronized void record(String step, long millis) {
        durations.put(step, millis);
        LogHelper.d(TAG, step + " took " + millis + " ms");
    }
}

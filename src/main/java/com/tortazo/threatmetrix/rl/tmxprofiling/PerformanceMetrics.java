package com.tortazo.threatmetrix.rl.tmxprofiling;

/** Logs how long each named step of a profile run took, in milliseconds. */
public final class PerformanceMetrics {
    private static final PerformanceMetrics INSTANCE = new PerformanceMetrics();
    private static final String TAG = LogHelper.getTag(PerformanceMetrics.class);

    private PerformanceMetrics() {
    }

    public static PerformanceMetrics getInstance() {
        return INSTANCE;
    }

    public void record(String step, long millis) {
        LogHelper.d(TAG, step + " took " + millis + " ms");
    }
}

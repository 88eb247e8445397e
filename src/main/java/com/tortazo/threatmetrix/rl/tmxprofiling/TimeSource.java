package com.tortazo.threatmetrix.rl.tmxprofiling;

/** The clock that step durations are measured with. */
public final class TimeSource {
    private TimeSource() {
    }

    public static final class Clock {
        private Clock() {
        }

        /** Milliseconds of a monotonic clock. */
        public static long now() {
            return System.nanoTime() / 1000000L;
        }
    }
}

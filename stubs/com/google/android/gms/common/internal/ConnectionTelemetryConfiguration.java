// Stand-in for Play services' ConnectionTelemetryConfiguration (com.google.android.gms.common.internal):
// a connected service's telemetry settings. G0() = invocations reported, K0() = timing reported,
// E0() = method ids reported (null: all), F0() = method ids not reported, D0() = most invocations logged.
package com.google.android.gms.common.internal;

public final class ConnectionTelemetryConfiguration {
    private final boolean invocationsEnabled;
    private final boolean timingEnabled;
    private final int[] allowedMethods;
    private final int[] deniedMethods;
    private final int maxInvocations;

    public ConnectionTelemetryConfiguration(boolean invocationsEnabled, boolean timingEnabled, int[] allowedMethods, int[] deniedMethods, int maxInvocations) {
        this.invocationsEnabled = invocationsEnabled;
        this.timingEnabled = timingEnabled;
        this.allowedMethods = allowedMethods;
        this.deniedMethods = deniedMethods;
        this.maxInvocations = maxInvocations;
    }

    public boolean G0() {
        return invocationsEnabled;
    }

    public boolean K0() {
        return timingEnabled;
    }

    public int[] E0() {
        return allowedMethods;
    }

    public int[] F0() {
        return deniedMethods;
    }

    public int D0() {
        return maxInvocations;
    }
}

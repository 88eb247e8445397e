// Stand-in for Play services' RootTelemetryConfiguration (com.google.android.gms.common.internal): the
// service-wide telemetry settings. F0() = method invocations reported, G0() = their timing reported,
// D0() = invocations per batch, E0() = batch period (ms), K0() = sampling rate.
package com.google.android.gms.common.internal;

public final class RootTelemetryConfiguration {
    private final boolean invocationsEnabled;
    private final boolean timingEnabled;
    private final int maxInvocationsInBatch;
    private final int batchPeriodMillis;
    private final int samplingRate;

    public RootTelemetryConfiguration(boolean invocationsEnabled, boolean timingEnabled, int maxInvocationsInBatch, int batchPeriodMillis, int samplingRate) {
        this.invocationsEnabled = invocationsEnabled;
        this.timingEnabled = timingEnabled;
        this.maxInvocationsInBatch = maxInvocationsInBatch;
        this.batchPeriodMillis = batchPeriodMillis;
        this.samplingRate = samplingRate;
    }

    public boolean F0() {
        return invocationsEnabled;
    }

    public boolean G0() {
        return timingEnabled;
    }

    public int D0() {
        return maxInvocationsInBatch;
    }

    public int E0() {
        return batchPeriodMillis;
    }

    public int K0() {
        return samplingRate;
    }
}

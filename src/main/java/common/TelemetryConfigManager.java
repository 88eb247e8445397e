package common;

import com.google.android.gms.common.internal.RootTelemetryConfiguration;

/** Holds the telemetry configuration the service last sent. */
public final class TelemetryConfigManager {
    private static TelemetryConfigManager instance;
    private RootTelemetryConfiguration config;

    private TelemetryConfigManager() {
    }

    public static synchronized TelemetryConfigManager getInstance() {
        if (instance == null) {
            instance = new TelemetryConfigManager();
        }
        return instance;
    }

    public synchronized RootTelemetryConfiguration getConfig() {
        return config;
    }

    public synchronized void setConfig(RootTelemetryConfiguration config) {
        this.config = config;
    }
}

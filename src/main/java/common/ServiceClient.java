package common;

import com.google.android.gms.common.internal.ConnectionTelemetryConfiguration;

import api.ApiSpec;

/** A client bound to a service; once connected it knows the service's telemetry configuration. */
public abstract class ServiceClient implements ApiSpec.Client {
    private final int serviceId;
    private ConnectionTelemetryConfiguration telemetryConfiguration;
    private boolean connecting;
    private boolean connected;

    public ServiceClient(int serviceId) {
        this.serviceId = serviceId;
    }

    public final synchronized void onConnecting() {
        connecting = true;
    }

    public final synchronized void onConnected(ConnectionTelemetryConfiguration configuration) {
        telemetryConfiguration = configuration;
        connecting = false;
        connected = true;
    }

    @Override
    public final synchronized boolean isConnected() {
        return connected;
    }

    public final synchronized boolean isConnecting() {
        return connecting;
    }

    public final synchronized boolean hasConnectionInfo() {
        return telemetryConfiguration != null;
    }

    public final synchronized ConnectionTelemetryConfiguration getTelemetryConfiguration() {
        return telemetryConfiguration;
    }

    public final int getGCoreServiceId() {
        return serviceId;
    }
}

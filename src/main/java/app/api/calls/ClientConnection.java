package app.api.calls;

import android.os.DeadObjectException;

import com.google.android.gms.common.Feature;

import java.util.HashMap;
import java.util.Map;

import api.ApiSpec;
import api.result.MissingFeatureException;

/** A client of one API: runs calls on it and keeps its listener registrations and pending calls. */
public final class ClientConnection {
    public final ApiKey apiKey;
    public final ApiSpec.Client client;
    public final Map<ListenerHolder.ListenerKey, RegistrationHolder> listenerRegistrations = new HashMap<>();
    public final ClientCallTracker callTracker = new ClientCallTracker();
    public int telemetryCount;

    public ClientConnection(ApiKey apiKey, ApiSpec.Client client) {
        this.apiKey = apiKey;
        this.client = client;
    }

    public final ApiSpec.Client getClient() {
        return client;
    }

    public final Map<ListenerHolder.ListenerKey, RegistrationHolder> getListenerRegistrations() {
        return listenerRegistrations;
    }

    public final int getTelemetryCount() {
        return telemetryCount;
    }

    public final void incrementTelemetryCount() {
        telemetryCount++;
    }

    /** Runs the call on the client, or fails it with the first feature it needs that the service lacks. */
    public final void run(CallHandler call) {
        if (call instanceof ApiCallBase) {
            Feature missing = findMissingFeature(((ApiCallBase) call).getFeatures(this));
            if (missing != null) {
                call.onError(new MissingFeatureException(missing));
                return;
            }
        }
        call.notifyListener(callTracker, true);
        try {
            call.execute(this);
        } catch (DeadObjectException e) {
            callTracker.failPending(CallHandler.statusFromRemoteException(e));
        }
    }

    private Feature findMissingFeature(Feature[] required) {
        if (required == null) {
            return null;
        }
        Feature[] available = client.getAvailableFeatures();
        for (Feature feature : required) {
            boolean found = false;
            for (int i = 0; available != null && i < available.length && !found; i++) {
                found = available[i].getName().equals(feature.getName()) && available[i].getVersion() >= feature.getVersion();
            }
            if (!found) {
                return feature;
            }
        }
        return null;
    }
}

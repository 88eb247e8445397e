package app.api.calls;

import com.google.android.gms.common.Feature;

/** A call that needs some of the service's features. */
public abstract class ApiCallBase extends CallHandler {

    public ApiCallBase(int callType) {
        super(callType);
    }

    public abstract boolean shouldAutoResolve(ClientConnection connection);

    public abstract Feature[] getFeatures(ClientConnection connection);
}

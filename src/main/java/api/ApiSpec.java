package api;

import com.google.android.gms.common.Feature;

/** An API of the service, and the client that reaches it. */
public final class ApiSpec {

    private ApiSpec() {
    }

    public interface Client {
        /** The features the connected service offers. */
        Feature[] getAvailableFeatures();

        boolean isConnected();
    }
}

/*
 * Pairs a connection result with the id of the API it belongs to.
 */
package app.api.calls;

import com.google.android.gms.common.ConnectionResult;

import util.Preconditions;

public final class ConnectionResultWrapper {

    public final ConnectionResult connectionResult;
    public final int apiId;

    public ConnectionResultWrapper(ConnectionResult connectionResult, int apiId) {
        // A null connection result is rejected here, so getConnectionResult never returns null.
        Preconditions.checkNotNull(connectionResult);
        this.connectionResult = connectionResult;
        this.apiId = apiId;
    }

    public final int getApiId() {
        return apiId;
    }

    public final ConnectionResult getConnectionResult() {
        return connectionResult;
    }

}

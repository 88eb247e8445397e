/*
 * Collects connection results for a set of API keys and completes a single task when the last
 * expected result arrives.
 */
package app.api.calls;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.Set;

import api.UnavailableApisException;
import collection.CompactMap;

public final class PendingConnectionResults {
    public CompactMap<ApiKey, ConnectionResult> results;
    public CompactMap<ApiKey, String> errorMessages;
    public TaskCompletionSource taskSource;
    public int pendingCount;
    public boolean hasError = false;

    public final Set getKeys() {
        return results.keySet();
    }

    /**
     * pendingCount must start at the number of expected keys. For example, with 2 pending, a
     * result whose K0() is true leaves 1; a second result whose K0() is false sets hasError, and
     * at 0 the task fails with all results.
     */
    public final void onResult(ApiKey apiKey, ConnectionResult connectionResult, String errorMessage) {
        this.results.put(apiKey, connectionResult);
        this.errorMessages.put(apiKey, errorMessage);
        this.pendingCount--;

        if (!connectionResult.K0()) {
            this.hasError = true;
        }

        if (this.pendingCount == 0) {
            if (this.hasError) {
                UnavailableApisException exception = new UnavailableApisException(this.results);
                this.taskSource.setException(exception);
            } else {
                this.taskSource.setResult(this.errorMessages);
            }
        }
    }
}

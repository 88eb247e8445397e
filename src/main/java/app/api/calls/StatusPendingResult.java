/*
 * Pending result whose failure value is the failure Status itself, so a failed result carries only
 * its status.
 */
package app.api.calls;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

import api.result.ApiClient;
import api.result.Result;

public class StatusPendingResult extends BasePendingResult {
    public StatusPendingResult(ApiClient client) {
        super(client);
    }

    @Override
    public final Result createFailedResult(Status status) {
        return status;
    }
}

/*
 * Status listener that, when a pending result completes, removes that result from its tracker's
 * pending set, so the tracker stops holding finished results.
 */
package app.api.calls;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

import api.result.PendingResult;

public final class PendingResultRemover implements PendingResult.StatusListener {
    public final ClientCallTracker owner;
    public final BasePendingResult result;

    public PendingResultRemover(ClientCallTracker owner, BasePendingResult result) {
        this.owner = owner;
        this.result = result;
    }

    @Override
    public final void onComplete(Status status) {
        ClientCallTracker.getPendingResults(this.owner).remove(this.result);
    }
}

package app.api.calls;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

import common.StatusExceptions;

/**
 * Keeps the results and tasks of a connection's calls until they complete, so that they can be
 * failed when the connection is lost. The flag says whether that fails them.
 */
public final class ClientCallTracker {
    private final Map<BasePendingResult, Boolean> pendingResults = Collections.synchronizedMap(new WeakHashMap<>());
    private final Map<TaskCompletionSource, Boolean> taskSources = Collections.synchronizedMap(new WeakHashMap<>());

    public static Map<BasePendingResult, Boolean> getPendingResults(ClientCallTracker tracker) {
        return tracker.pendingResults;
    }

    public static Map<TaskCompletionSource, Boolean> getTaskSources(ClientCallTracker tracker) {
        return tracker.taskSources;
    }

    public final void trackResult(BasePendingResult result, boolean failOnDisconnect) {
        pendingResults.put(result, failOnDisconnect);
        result.addStatusListener(new PendingResultRemover(this, result));
    }

    public final void trackTask(TaskCompletionSource taskSource, boolean failOnDisconnect) {
        taskSources.put(taskSource, failOnDisconnect);
        taskSource.getTask().addOnCompleteListener(new RemoveTaskOnComplete(this, taskSource));
    }

    /** Fails each tracked result and task that is to fail when the connection is lost. */
    public final void failPending(Status status) {
        for (Map.Entry<BasePendingResult, Boolean> entry : new ArrayList<>(pendingResults.entrySet())) {
            if (entry.getValue()) {
                entry.getKey().forceFailureUnlessReady(status);
            }
        }
        for (Map.Entry<TaskCompletionSource, Boolean> entry : new ArrayList<>(taskSources.entrySet())) {
            if (entry.getValue()) {
                entry.getKey().trySetException(StatusExceptions.fromStatus(status));
            }
        }
    }
}

/*
 * Adapts an ApiCallTask to the connection's call handling. It runs the task with the connection's
 * client, turns failures into exceptions on the task, and reports outcomes to the tracker.
 */
package app.api.calls;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class TaskApiCall extends ApiCallBase {
    public final TaskCompletionSource taskSource;
    public final ApiCallTask call;
    public final ExceptionConverter exceptionConverter;

    public TaskApiCall(int callType, ApiCallTask call, TaskCompletionSource taskSource, ExceptionConverter exceptionConverter) {
        super(callType);
        this.taskSource = taskSource;
        this.call = call;
        this.exceptionConverter = exceptionConverter;

        // Type 2 calls reject auto-resolve at construction, so such a task must be built with
        // auto-resolve off or without features.
        if (callType == 2 && call.shouldAutoResolve()) {
            throw new IllegalArgumentException("Best-effort write calls cannot pass methods that should auto-resolve missing features.");
        }
    }

    @Override
    public final void onFailure(Status status) {
        // The try variants leave an already completed task unchanged instead of throwing.
        taskSource.trySetException(exceptionConverter.toException(status));
    }

    @Override
    public final void onError(Exception e) {
        taskSource.trySetException(e);
    }

    @Override
    public final void execute(ClientConnection connection) throws DeadObjectException {
        try {
            call.execute(connection.getClient(), taskSource);
        } catch (DeadObjectException e) {
            throw e;
        } catch (RemoteException e) {
            onFailure(CallHandler.statusFromRemoteException(e));
        } catch (RuntimeException e) {
            taskSource.trySetException(e);
        }
    }

    @Override
    public final void notifyListener(ClientCallTracker tracker, boolean success) {
        tracker.trackTask(taskSource, success);
    }

    @Override
    public final boolean shouldAutoResolve(ClientConnection connection) {
        return call.shouldAutoResolve();
    }

    @Override
    public final Feature[] getFeatures(ClientConnection connection) {
        return call.getFeatures();
    }
}

/*
 * Completes a task from a Status: success sets the given result, and anything else sets the
 * exception built by StatusExceptions.
 */
package app.api.calls;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;

import common.StatusExceptions;

public class TaskUtils {
    public static void completeVoid(Status status, TaskCompletionSource<Void> taskSource) {
        // Void tasks complete with a null result.
        complete(status, null, taskSource);
    }

    public static <ResultT> void complete(Status status, ResultT result, TaskCompletionSource<ResultT> taskSource) {
        if (status.isSuccess()) {
            // setResult throws if the task is already complete; tryComplete returns false in that
            // case instead.
            taskSource.setResult(result);
        } else {
            taskSource.setException(StatusExceptions.fromStatus(status));
        }
    }

    public static <ResultT> boolean tryComplete(Status status, ResultT result, TaskCompletionSource<ResultT> taskSource) {
        if (status.isSuccess()) {
            return taskSource.trySetResult(result);
        } else {
            return taskSource.trySetException(StatusExceptions.fromStatus(status));
        }
    }
}

/*
 * Completion listener that removes a task source from its tracker's set once the task finishes,
 * whether it succeeded, failed or was cancelled.
 */
package app.api.calls;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class RemoveTaskOnComplete implements OnCompleteListener {
    public final ClientCallTracker owner;
    public final TaskCompletionSource taskSource;

    public RemoveTaskOnComplete(ClientCallTracker owner, TaskCompletionSource taskSource) {
        this.owner = owner;
        this.taskSource = taskSource;
    }

    @Override
    public final void onComplete(Task task) {
        ClientCallTracker.getTaskSources(this.owner).remove(this.taskSource);
    }
}

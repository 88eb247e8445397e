package app.api.calls;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;

import common.StatusExceptions;

/** A listener (un)registration call; its task fails with the status or error the call meets. */
public abstract class RegistrationCallBase extends ApiCallBase {
    public final TaskCompletionSource<Boolean> taskSource;

    public RegistrationCallBase(int callType, TaskCompletionSource<Boolean> taskSource) {
        super(callType);
        this.taskSource = taskSource;
    }

    public abstract void performCall(ClientConnection connection) throws RemoteException;

    @Override
    public void onFailure(Status status) {
        taskSource.trySetException(StatusExceptions.fromStatus(status));
    }

    @Override
    public void onError(Exception e) {
        taskSource.trySetException(e);
    }

    @Override
    public final void execute(ClientConnection connection) throws DeadObjectException {
        try {
            performCall(connection);
        } catch (DeadObjectException e) {
            onFailure(CallHandler.statusFromRemoteException(e));
            throw e;
        } catch (RemoteException e) {
            onFailure(CallHandler.statusFromRemoteException(e));
        } catch (RuntimeException e) {
            taskSource.trySetException(e);
        }
    }
}

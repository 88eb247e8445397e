/*
 * Base for calls a client connection executes; subclasses report failures as a Status or an
 * exception and decide how a tracker is notified.
 */
package app.api.calls;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

public abstract class CallHandler {
    public final int callType;

    public CallHandler(int l) {
        callType = l;
    }

    public abstract void onFailure(Status status);

    public abstract void onError(Exception e);

    public abstract void execute(ClientConnection connection) throws DeadObjectException;

    public abstract void notifyListener(ClientCallTracker tracker, boolean z);

    /**
     * Wraps a remote failure as status code 19; for example, a RemoteException with message "x"
     * becomes "RemoteException: x".
     */
    public static Status statusFromRemoteException(RemoteException exception) {
        return new Status(19, exception.getClass().getSimpleName() + ": " + exception.getLocalizedMessage());
    }
}

package app.api.calls;

import android.os.RemoteException;

/** The body of a call: runs it on the client and completes the task source. */
public interface CallExecutor<A, T> {
    void accept(A client, T taskSource) throws RemoteException;
}

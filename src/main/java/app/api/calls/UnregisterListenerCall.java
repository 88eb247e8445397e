/*
 * Unregistration call that looks up the registration stored under a listener key, runs its
 * unregister call and releases the registering API call; with no stored registration it reports
 * false.
 */
package app.api.calls;

import android.os.RemoteException;

import com.google.android.gms.common.Feature;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class UnregisterListenerCall extends RegistrationCallBase {
    public final ListenerHolder.ListenerKey key;

    public UnregisterListenerCall(ListenerHolder.ListenerKey listenerKey, TaskCompletionSource<Boolean> taskSource) {
        super(4, taskSource);
        this.key = listenerKey;
    }

    @Override
    public final void notifyListener(ClientCallTracker tracker, boolean z) {
    }

    @Override
    public final boolean shouldAutoResolve(ClientConnection connection) {
        RegistrationHolder holder = (RegistrationHolder) connection.getListenerRegistrations().get(this.key);
        // A missing registration means no auto-resolve here and, in getFeatures, no features.
        return holder != null && holder.apiCall.shouldAutoResolve();
    }

    @Override
    public final Feature[] getFeatures(ClientConnection connection) {
        RegistrationHolder holder = (RegistrationHolder) connection.getListenerRegistrations().get(this.key);
        if (holder == null) {
            return null;
        }
        return holder.apiCall.getFeatures();
    }

    @Override
    public final void performCall(ClientConnection connection) throws RemoteException {
        // The entry is removed before executing, so a second unregistration with the same key
        // finds nothing and completes with false; trySetResult leaves an already completed task
        // unchanged.
        RegistrationHolder holder = (RegistrationHolder) connection.getListenerRegistrations().remove(this.key);
        if (holder != null) {
            holder.listenerRegistration.execute(connection.getClient(), taskSource);
            holder.apiCall.release();
            return;
        }
        this.taskSource.trySetResult(Boolean.FALSE);
    }
}

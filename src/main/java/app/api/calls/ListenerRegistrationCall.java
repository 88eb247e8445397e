/*
 * Registration call that runs the holder's API call and records the holder so a later
 * unregistration can find it; features and auto-resolve come from that API call.
 */
package app.api.calls;

import android.os.RemoteException;

import com.google.android.gms.common.Feature;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class ListenerRegistrationCall extends RegistrationCallBase {
    public final RegistrationHolder registration;

    public ListenerRegistrationCall(RegistrationHolder registrationHolder, TaskCompletionSource<Boolean> taskSource) {
        super(3, taskSource);
        this.registration = registrationHolder;
    }

    @Override
    public final void notifyListener(ClientCallTracker tracker, boolean z) {
    }

    @Override
    public final boolean shouldAutoResolve(ClientConnection connection) {
        return registration.apiCall.shouldAutoResolve();
    }

    @Override
    public final Feature[] getFeatures(ClientConnection connection) {
        return registration.apiCall.getFeatures();
    }

    @Override
    public final void performCall(ClientConnection connection) throws RemoteException {
        registration.apiCall.execute(connection.getClient(), taskSource);
        ListenerHolder.ListenerKey listenerKey = registration.apiCall.getListenerKey();
        if (listenerKey != null) {
            connection.getListenerRegistrations().put(listenerKey, registration);
        }
    }
}

/*
 * Holds a listener key and defines a call run against a client of type A that completes a Boolean
 * task; UnregisterListenerCall runs it when removing a registration.
 */
package app.api.calls;

import android.os.RemoteException;

import com.google.android.gms.tasks.TaskCompletionSource;

import api.ApiSpec;

public abstract class ListenerRegistrationCallBase<A extends ApiSpec.Client, L> {
    public final ListenerHolder.ListenerKey<L> listenerHolder;

    public ListenerRegistrationCallBase(ListenerHolder.ListenerKey<L> listenerHolder) {
        this.listenerHolder = listenerHolder;
    }

    public abstract void execute(A callback, TaskCompletionSource<Boolean> taskSource) throws RemoteException;

    public ListenerHolder.ListenerKey<L> getListenerHolder() {
        return listenerHolder;
    }
}

package app.api.calls;

import android.os.RemoteException;

import com.google.android.gms.common.Feature;
import com.google.android.gms.tasks.TaskCompletionSource;

import api.ApiSpec;

/** Registers the listener of a holder with the client, if the service has the features it needs. */
public abstract class FeatureCheckedCall<A extends ApiSpec.Client, L> {
    public final ListenerHolder<L> listenerHolder;
    public final Feature[] features;
    public final boolean autoResolve;

    public FeatureCheckedCall(ListenerHolder<L> listenerHolder, Feature[] features, boolean autoResolve) {
        this.listenerHolder = listenerHolder;
        this.features = features;
        this.autoResolve = features != null && autoResolve;
    }

    public abstract void execute(A client, TaskCompletionSource<Boolean> taskSource) throws RemoteException;

    public ListenerHolder.ListenerKey<L> getListenerKey() {
        return listenerHolder.getListenerKey();
    }

    public Feature[] getFeatures() {
        return features;
    }

    public boolean shouldAutoResolve() {
        return autoResolve;
    }

    public void release() {
        listenerHolder.clear();
    }
}

// Stand-in for Play services' BasePendingResult (com.google.android.gms.common.api.internal): a pending
// result that is set once; status listeners and the result callback hear of it then.
package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.api.Status;

import java.util.ArrayList;
import java.util.List;

import api.result.ApiClient;
import api.result.PendingResult;
import api.result.Result;
import api.result.ResultCallback;

public abstract class BasePendingResult<R extends Result> extends PendingResult<R> {
    private final List<StatusListener> statusListeners = new ArrayList<>();
    private ResultCallback<? super R> callback;
    private R result;

    protected BasePendingResult(ApiClient client) {
    }

    public abstract R createFailedResult(Status status);

    public final synchronized boolean isReady() {
        return result != null;
    }

    public final void setResult(R result) {
        List<StatusListener> listeners;
        ResultCallback<? super R> resultCallback;
        synchronized (this) {
            if (this.result != null) {
                return;
            }
            this.result = result;
            listeners = new ArrayList<>(statusListeners);
            statusListeners.clear();
            resultCallback = callback;
        }
        for (StatusListener listener : listeners) {
            listener.onComplete(result.getStatus());
        }
        if (resultCallback != null) {
            resultCallback.onResult(result);
        }
    }

    public final void forceFailureUnlessReady(Status status) {
        if (!isReady()) {
            setResult(createFailedResult(status));
        }
    }

    @Override
    public final void setResultCallback(ResultCallback<? super R> callback) {
        R ready;
        synchronized (this) {
            ready = result;
            if (ready == null) {
                this.callback = callback;
            }
        }
        if (ready != null) {
            callback.onResult(ready);
        }
    }

    @Override
    public final void addStatusListener(StatusListener listener) {
        R ready;
        synchronized (this) {
            ready = result;
            if (ready == null) {
                statusListeners.add(listener);
            }
        }
        if (ready != null) {
            listener.onComplete(ready.getStatus());
        }
    }
}

package app.api.calls;

import android.os.RemoteException;

import com.google.android.gms.common.Feature;
import com.google.android.gms.tasks.TaskCompletionSource;

import api.ApiSpec;

/** The call that {@link ApiCallTask.Builder} builds: runs the builder's executor. */
public final class BuiltApiCallTask<A extends ApiSpec.Client, ResultT> extends ApiCallTask<A, ResultT> {
    public final ApiCallTask.Builder<A, ResultT> builder;

    public BuiltApiCallTask(ApiCallTask.Builder<A, ResultT> builder, Feature[] features, boolean autoResolve, int requestId) {
        super(features, autoResolve, requestId);
        this.builder = builder;
    }

    @Override
    public void execute(A client, TaskCompletionSource<ResultT> taskSource) throws RemoteException {
        ApiCallTask.Builder.getExecutor(builder).accept(client, taskSource);
    }
}

/*
 * Describes one call that a connection runs against a client of type A, completing a
 * TaskCompletionSource with ResultT. Each task carries the features it needs, whether missing
 * features may be auto-resolved, and a request id. Builder collects these values plus a
 * CallExecutor, and build() wraps them in a BuiltApiCallTask.
 */
package app.api.calls;

import android.os.RemoteException;

import com.google.android.gms.common.Feature;
import com.google.android.gms.tasks.TaskCompletionSource;

import api.ApiSpec;
import util.Preconditions;

public abstract class ApiCallTask<A extends ApiSpec.Client, ResultT> {
    public final Feature[] features;
    public final boolean autoResolve;
    public final int requestId;

    public ApiCallTask(Feature[] features, boolean autoResolve, int requestId) {
        this.features = features;
        // Auto-resolve is kept only when features were given; a null feature array forces it to
        // false, whatever the caller asked.
        this.autoResolve = features != null && autoResolve;
        this.requestId = requestId;
    }

    public boolean shouldAutoResolve() {
        return autoResolve;
    }

    public abstract void execute(A callback, TaskCompletionSource<ResultT> taskSource) throws RemoteException;

    public final Feature[] getFeatures() {
        return features;
    }

    public final int getRequestId() {
        return requestId;
    }

    public static <A extends ApiSpec.Client, ResultT> Builder<A, ResultT> builder() {
        return new Builder<>();
    }

    public static class Builder<A extends ApiSpec.Client, ResultT> {
        public CallExecutor executor;
        public Feature[] features;
        /**
         * Unless the setters change them, auto-resolve stays on and the request id stays 0.
         */
        public boolean autoResolve = true;
        public int requestId = 0;

        private Builder() {
        }

        public static CallExecutor getExecutor(Builder builder) {
            return builder.executor;
        }

        public ApiCallTask<A, ResultT> build() {
            // An executor is required, so building without setExecutor fails this argument check;
            // features may stay null.
            Preconditions.checkArgument(executor != null, "execute parameter required");
            return new BuiltApiCallTask(this, features, autoResolve, requestId);
        }

        public Builder<A, ResultT> setExecutor(CallExecutor<A, TaskCompletionSource<ResultT>> executor) {
            this.executor = executor;
            return this;
        }

        public Builder<A, ResultT> setAutoResolve(boolean autoResolve) {
            this.autoResolve = autoResolve;
            return this;
        }

        /**
         * Called with no arguments, this stores an empty, non-null array, so the constructor does
         * not clear auto-resolve.
         */
        public Builder<A, ResultT> setFeatures(Feature... features) {
            this.features = features;
            return this;
        }

        public Builder<A, ResultT> setRequestId(int requestId) {
            this.requestId = requestId;
            return this;
        }
    }
}

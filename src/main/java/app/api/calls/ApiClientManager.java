package app.api.calls;

import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.MethodInvocation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import api.ApiSpec;
import collection.CompactMap;
import common.StatusExceptions;

/** Keeps a connection per API, runs calls on them and collects the calls' telemetry. */
public final class ApiClientManager {
    private final Map<ApiKey, ClientConnection> connections = new ConcurrentHashMap<>();
    public final List<MethodInvocation> reportedInvocations = new ArrayList<>();
    public volatile boolean telemetryEnabled = true;

    public final ClientConnection addClient(ApiKey apiKey, ApiSpec.Client client) {
        ClientConnection connection = new ClientConnection(apiKey, client);
        connections.put(apiKey, connection);
        return connection;
    }

    public final ClientConnection getConnection(ApiKey apiKey) {
        return connections.get(apiKey);
    }

    public final boolean shouldReportTelemetry() {
        return telemetryEnabled;
    }

    public final void execute(CallEnvelope envelope) {
        ClientConnection connection = getConnection(envelope.apiKey);
        if (connection == null) {
            envelope.callType.onFailure(new Status(17, "API " + envelope.apiKey + " is not connected"));
            return;
        }
        connection.run(envelope.callType);
    }

    /** Runs the call on the API's client; the task's completion is reported as telemetry. */
    public final <A extends ApiSpec.Client, ResultT> Task<ResultT> call(ApiKey apiKey, int callType, ApiCallTask<A, ResultT> apiCall) {
        TaskCompletionSource<ResultT> taskSource = new TaskCompletionSource<>();
        TelemetryReporter reporter = TelemetryReporter.create(this, apiCall.getRequestId(), apiKey);
        if (reporter != null) {
            taskSource.getTask().addOnCompleteListener(reporter);
        }
        execute(new CallEnvelope(new TaskApiCall(callType, apiCall, taskSource, StatusExceptions::fromStatus), apiCall.getRequestId(), apiKey));
        return taskSource.getTask();
    }

    public final Task<Boolean> registerListener(ApiKey apiKey, RegistrationHolder registration) {
        TaskCompletionSource<Boolean> taskSource = new TaskCompletionSource<>();
        execute(new CallEnvelope(new ListenerRegistrationCall(registration, taskSource), 0, apiKey));
        return taskSource.getTask();
    }

    public final Task<Boolean> unregisterListener(ApiKey apiKey, ListenerHolder.ListenerKey listenerKey) {
        TaskCompletionSource<Boolean> taskSource = new TaskCompletionSource<>();
        execute(new CallEnvelope(new UnregisterListenerCall(listenerKey, taskSource), 0, apiKey));
        return taskSource.getTask();
    }

    /** Completes when each API is connected, else fails with UnavailableApisException. */
    public final Task<Map<ApiKey, String>> checkAvailability(Iterable<ApiKey> apiKeys) {
        PendingConnectionResults pending = new PendingConnectionResults();
        pending.results = new CompactMap<>();
        pending.errorMessages = new CompactMap<>();
        pending.taskSource = new TaskCompletionSource<Map<ApiKey, String>>();
        for (ApiKey apiKey : apiKeys) {
            pending.results.put(apiKey, null);
        }
        pending.pendingCount = pending.results.size();
        for (ApiKey apiKey : new ArrayList<ApiKey>(pending.getKeys())) {
            ClientConnection connection = getConnection(apiKey);
            boolean connected = connection != null && connection.getClient().isConnected();
            pending.onResult(apiKey, new ConnectionResult(connected ? ConnectionResult.SUCCESS : ConnectionResult.API_UNAVAILABLE),
                    connected ? null : "API " + apiKey + " is not connected");
        }
        return pending.taskSource.getTask();
    }

    public final void reportMethodInvocation(MethodInvocation invocation, int samplingRate, int maxBatchSize, int batchPeriodMillis) {
        synchronized (reportedInvocations) {
            reportedInvocations.add(invocation);
        }
        Log.d("ApiClientManager", "method " + invocation.methodKey + " status " + invocation.resultStatusCode
                + " (sampling " + samplingRate + ", batch " + maxBatchSize + ", " + batchPeriodMillis + " ms)");
    }
}

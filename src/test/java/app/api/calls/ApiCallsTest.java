package app.api.calls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.ConnectionTelemetryConfiguration;
import com.google.android.gms.common.internal.MethodInvocation;
import com.google.android.gms.common.internal.RootTelemetryConfiguration;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import api.StatusException;
import api.UnavailableApisException;
import api.result.MissingFeatureException;
import common.ServiceClient;
import common.TelemetryConfigManager;

@RunWith(RobolectricTestRunner.class)
public class ApiCallsTest {

    static final class Client extends ServiceClient {
        Feature[] features = {new Feature("location", 3)};
        final List<Object> listeners = new ArrayList<>();

        Client() {
            super(77);
        }

        @Override
        public Feature[] getAvailableFeatures() {
            return features;
        }
    }

    private final ApiKey key = new ApiKey("location");
    private final ApiClientManager manager = new ApiClientManager();
    private final Client client = new Client();

    @Before
    public void connect() {
        manager.addClient(key, client);
        client.onConnected(new ConnectionTelemetryConfiguration(true, true, null, new int[] {9}, 2));
    }

    @After
    public void resetTelemetry() {
        TelemetryConfigManager.getInstance().setConfig(null);
    }

    private static ApiCallTask<Client, String> call(int methodId, CallExecutor<Client, TaskCompletionSource<String>> body, Feature... features) {
        return ApiCallTask.<Client, String>builder().setExecutor(body).setFeatures(features).setRequestId(methodId).build();
    }

    /** A built call runs on the connected client and completes its task. */
    @Test
    public void taskApiCallCompletesItsTask() {
        Task<String> task = manager.call(key, 0, call(1, (c, ts) -> ts.setResult("service " + c.getGCoreServiceId()), new Feature("location", 2)));
        assertEquals("service 77", task.getResult());
    }

    @Test
    public void callFailurePaths() {
        Exception remote = manager.call(key, 0, call(1, (c, ts) -> { throw new RemoteException("busy"); })).getException();
        assertEquals(19, ((StatusException) remote).getStatus().E0());
        assertEquals("RemoteException: busy", ((StatusException) remote).getStatus().statusMessage);

        IllegalStateException bug = new IllegalStateException("bug");
        assertSame(bug, manager.call(key, 0, call(1, (c, ts) -> { throw bug; })).getException());

        // A dead service fails the calls still pending on the connection.
        Exception dead = manager.call(key, 0, call(1, (c, ts) -> { throw new DeadObjectException(); })).getException();
        assertEquals(19, ((StatusException) dead).getStatus().E0());

        Exception missing = manager.call(key, 0, call(1, (c, ts) -> ts.setResult("x"), new Feature("location", 4))).getException();
        assertEquals("location", ((MissingFeatureException) missing).feature.getName());

        Exception unknown = manager.call(new ApiKey("fitness"), 0, call(1, (c, ts) -> ts.setResult("x"))).getException();
        assertEquals(17, ((StatusException) unknown).getStatus().E0());

        assertThrows(IllegalArgumentException.class, () -> manager.call(key, 2, call(1, (c, ts) -> { }, new Feature("location", 1))));
        assertThrows(IllegalArgumentException.class, () -> ApiCallTask.builder().build());
    }

    @Test
    public void taskUtilsMapsStatusToTask() {
        TaskCompletionSource<String> ok = new TaskCompletionSource<>();
        TaskUtils.complete(new Status(0, null), "done", ok);
        assertEquals("done", ok.getTask().getResult());
        assertFalse(TaskUtils.tryComplete(new Status(0, null), "again", ok));

        TaskCompletionSource<Void> failed = new TaskCompletionSource<>();
        TaskUtils.completeVoid(new Status(7, "network"), failed);
        assertEquals(7, ((StatusException) failed.getTask().getException()).getStatus().E0());
    }

    /** Registration puts the listener on the client; unregistration removes it, and answers FALSE when nothing is registered. */
    @Test
    public void listenerRegistrationAndRemoval() {
        Object listener = new Object();
        ListenerHolder<Object> holder = new ListenerHolder<>(listener, "updates");
        FeatureCheckedCall<Client, Object> register = new FeatureCheckedCall<Client, Object>(holder, null, false) {
            @Override
            public void execute(Client c, TaskCompletionSource<Boolean> ts) {
                c.listeners.add(listenerHolder.listener);
                ts.setResult(true);
            }
        };
        ListenerRegistrationCallBase<Client, Object> unregister = new ListenerRegistrationCallBase<Client, Object>(holder.getListenerKey()) {
            @Override
            public void execute(Client c, TaskCompletionSource<Boolean> ts) {
                ts.setResult(c.listeners.remove(getListenerHolder().listener));
            }
        };
        assertTrue(manager.registerListener(key, new RegistrationHolder(register, unregister, null)).getResult());
        assertEquals(List.of(listener), client.listeners);

        ListenerHolder.ListenerKey<Object> sameKey = new ListenerHolder.ListenerKey<>(listener, "updates");
        assertTrue(manager.unregisterListener(key, sameKey).getResult());
        assertTrue(client.listeners.isEmpty());
        assertNull(holder.listener);
        assertFalse(manager.unregisterListener(key, sameKey).getResult());
    }

    /** Each completed call's invocation is reported: success, cancellation and failure codes. */
    @Test
    public void telemetryReportsCompletedCancelledAndFailedCalls() {
        TelemetryConfigManager.getInstance().setConfig(new RootTelemetryConfiguration(true, true, 10, 200, 50));
        client.onConnected(new ConnectionTelemetryConfiguration(true, true, null, null, 10));
        manager.call(key, 0, call(5, (c, ts) -> ts.setResult("ok")));
        manager.call(key, 0, call(6, (c, ts) -> ts.setException(new StatusException(new Status(8, "internal", null, new ConnectionResult(16))))));
        TelemetryReporter.create(manager, 5, key).onComplete(new Task<Object>() {
            @Override
            public boolean isCanceled() {
                return true;
            }
        });
        List<MethodInvocation> reported = manager.reportedInvocations;
        assertEquals(3, reported.size());
        assertEquals(Arrays.asList(5, 0, 0, 77), Arrays.asList(reported.get(0).methodKey, reported.get(0).resultStatusCode,
                reported.get(0).connectionResultStatusCode, reported.get(0).serviceId));
        assertTrue(reported.get(0).startTimeMillis > 0 && reported.get(0).latencyMillis >= 0);
        assertEquals(Arrays.asList(6, 8, 16), Arrays.asList(reported.get(1).methodKey, reported.get(1).resultStatusCode,
                reported.get(1).connectionResultStatusCode));
        assertEquals(Arrays.asList(100, -1), Arrays.asList(reported.get(2).resultStatusCode, reported.get(2).connectionResultStatusCode));
    }

    @Test
    public void telemetryIsSkippedWhereTheConfigurationSays() {
        TelemetryConfigManager.getInstance().setConfig(new RootTelemetryConfiguration(true, true, 10, 200, 50));
        manager.call(key, 0, call(9, (c, ts) -> ts.setException(new RuntimeException())));   // denied method
        assertEquals(0, manager.reportedInvocations.size());
        manager.call(key, 0, call(1, (c, ts) -> ts.setException(new RuntimeException())));
        assertEquals(101, manager.reportedInvocations.get(0).resultStatusCode);
        manager.call(key, 0, call(1, (c, ts) -> ts.setResult("")));   // reaches the connection's limit of 2
        assertEquals(1, manager.reportedInvocations.size());

        TelemetryConfigManager.getInstance().setConfig(new RootTelemetryConfiguration(false, false, 10, 200, 50));
        assertNull(TelemetryReporter.create(manager, 1, key));
        manager.telemetryEnabled = false;
        TelemetryConfigManager.getInstance().setConfig(null);
        assertNull(TelemetryReporter.create(manager, 1, key));
    }

    /** Availability completes when every API is connected, else fails with each API's result. */
    @Test
    public void availabilityAggregatesConnectionResults() {
        ApiKey fitness = new ApiKey("fitness");
        Client fitnessClient = new Client();
        manager.addClient(fitness, fitnessClient);
        Exception e = manager.checkAvailability(Arrays.asList(key, fitness)).getException();
        Map<?, ConnectionResult> results = ((UnavailableApisException) e).results;
        assertTrue(results.get(key).K0());
        assertEquals(ConnectionResult.API_UNAVAILABLE, results.get(fitness).D0());

        fitnessClient.onConnected(null);
        Task<Map<ApiKey, String>> task = manager.checkAvailability(Arrays.asList(key, fitness));
        assertEquals(Arrays.asList(key, fitness), new ArrayList<>(task.getResult().keySet()));
    }
}

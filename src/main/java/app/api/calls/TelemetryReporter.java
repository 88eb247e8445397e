/*
 * Reports the outcome and timing of a method invocation once its task completes. create decides at
 * call time whether to report at all and whether to record start times, checking the manager flag,
 * the root telemetry configuration and the connection's own configuration. onComplete repeats
 * those checks, maps the task outcome to codes, and hands the manager a MethodInvocation plus
 * three configuration values. The connection's telemetry count, raised by create and compared in
 * getTelemetryConfig, limits how many calls are reported.
 */
package app.api.calls;

import android.os.SystemClock;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.ConnectionTelemetryConfiguration;
import com.google.android.gms.common.internal.MethodInvocation;
import com.google.android.gms.common.internal.RootTelemetryConfiguration;
import com.google.android.gms.common.util.VisibleForTesting;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import api.StatusException;
import common.ServiceClient;
import common.TelemetryConfigManager;
import util.IntArrays;

public final class TelemetryReporter implements OnCompleteListener {
    public final ApiClientManager manager;
    public final int methodId;
    public final ApiKey apiKey;
    public final long startTimeMillis;
    public final long startElapsedMillis;

    @VisibleForTesting
    public TelemetryReporter(ApiClientManager manager, int methodId, ApiKey apiKey, long startTimeMillis, long startElapsedMillis, String str1, String puntMethodName) {
        this.manager = manager;
        this.methodId = methodId;
        this.apiKey = apiKey;
        this.startTimeMillis = startTimeMillis;
        this.startElapsedMillis = startElapsedMillis;
    }

    /**
     * Returns null when no report should be made: the manager flag is off, the root configuration
     * has F0() false, the connection's client is not a ServiceClient, or the connection's
     * configuration filters this method out.
     */
    public static TelemetryReporter create(ApiClientManager manager, int methodId, ApiKey apiKey) {
        if (!manager.shouldReportTelemetry()) {
            return null;
        }

        RootTelemetryConfiguration telemetryConfiguration = TelemetryConfigManager.getInstance().getConfig();
        // Decides whether start times are captured. It stays true when no root configuration
        // exists; otherwise it takes the root's G0() and, for a connected client, the connection
        // configuration's K0().
        boolean notConfigured = true;

        if (telemetryConfiguration != null) {
            if (!telemetryConfiguration.F0()) {
                return null;
            }
            notConfigured = telemetryConfiguration.G0();
            ClientConnection clientConnection = manager.getConnection(apiKey);

            if (clientConnection != null) {
                if (!(clientConnection.getClient() instanceof ServiceClient)) {
                    return null;
                }

                ServiceClient client = (ServiceClient) clientConnection.getClient();

                // The connection configuration is consulted only when the client has connection
                // info and is not mid-connect; otherwise the root values stand.
                if (client.hasConnectionInfo() && !client.isConnecting()) {
                    ConnectionTelemetryConfiguration connTelResult = getTelemetryConfig(clientConnection, client, methodId);

                    if (connTelResult == null) {
                        return null;
                    }

                    // Each accepted call counts toward the limit that getTelemetryConfig checks
                    // against D0().
                    clientConnection.incrementTelemetryCount();
                    notConfigured = connTelResult.K0();
                }

            }

        }

        // Zero start times mark a call as untimed, so onComplete then reports no start, end or
        // duration.
        return new TelemetryReporter(manager, methodId, apiKey, notConfigured ? System.currentTimeMillis() : 0, notConfigured ? SystemClock.elapsedRealtime() : 0, null, null);
    }

    // Returns the client's telemetry configuration only if the method passes its id lists and the call limit is not reached.
    public static ConnectionTelemetryConfiguration getTelemetryConfig(ClientConnection clientConnection, ServiceClient baseGmsClient, int methodId) {
        ConnectionTelemetryConfiguration telemetryConfiguration = baseGmsClient.getTelemetryConfiguration();
        if (telemetryConfiguration == null || !telemetryConfiguration.G0()) {
            return null;
        }
        int[] allowIds = telemetryConfiguration.E0();
        // An allow list, when present, decides alone; the deny list is read only when the allow
        // list is null. For example, allow {5, 7} rejects method 6, and with no allow list, deny
        // {6} also rejects it.
        if (allowIds == null) {
            int[] denyIds = telemetryConfiguration.F0();
            if (denyIds != null && IntArrays.contains(denyIds, methodId)) {
                return null;
            }
        } else if (!IntArrays.contains(allowIds, methodId)) {
            return null;
        }
        // For example, a D0() of 10 accepts calls while the count is 0 to 9 and rejects them from
        // 10 on.
        if (clientConnection.getTelemetryCount() < telemetryConfiguration.D0()) {
            return telemetryConfiguration;
        }
        return null;
    }


    @Override
    public final void onComplete(Task task) {
        // Configuration is read again at completion, so a report can be dropped even though create
        // returned a reporter.
        if (!this.manager.shouldReportTelemetry()) {
            return;
        }

        RootTelemetryConfiguration telemetryConfiguration = TelemetryConfigManager.getInstance().getConfig();

        if (telemetryConfiguration != null && !telemetryConfiguration.F0()) {
            return;
        }

        ClientConnection connection = this.manager.getConnection(this.apiKey);

        if (connection == null) {
            return;
        }

        if (!(connection.getClient() instanceof ServiceClient)) {
            return;
        }

        ServiceClient baseClient = (ServiceClient) connection.getClient();
        // A call is timed only if create recorded a nonzero start time.
        boolean isEvent = this.startTimeMillis > 0;
        int gCoreServiceId = baseClient.getGCoreServiceId();
        int telemetrySamplingRate;
        int telemetryMaxBytes;
        int telemetryTimeoutMillis;

        if (telemetryConfiguration != null) {
            isEvent &= telemetryConfiguration.G0();
            telemetryMaxBytes = telemetryConfiguration.D0();
            telemetryTimeoutMillis = telemetryConfiguration.E0();
            telemetrySamplingRate = telemetryConfiguration.K0();

            // The connection configuration replaces the root's timing decision and timeout value;
            // if it now filters the method out, no report is sent.
            if (baseClient.hasConnectionInfo() && !baseClient.isConnecting()) {
                ConnectionTelemetryConfiguration bridgeConfig = getTelemetryConfig(connection, baseClient, this.methodId);

                if (bridgeConfig == null) {
                    return;
                }

                isEvent = bridgeConfig.K0() && this.startTimeMillis > 0;
                telemetryTimeoutMillis = bridgeConfig.D0();
            }
        } else {
            // Set defaults
            telemetrySamplingRate = 0;
            // These values apply when no root configuration exists, and isEvent then rests on the
            // start time alone.
            telemetryMaxBytes = 5000;
            telemetryTimeoutMillis = 100;
        }

        ApiClientManager clientManager = this.manager;
        int statusCode;
        int connectionResultCode = 0;

        // Success gives codes 0 and 0, and cancellation gives 100 and -1. A StatusException gives
        // the status's E0() and its connection result's D0(), or -1 without one; any other
        // exception gives 101 and -1.
        if (task.isSuccessful()) {
            statusCode = 0;
        } else if (task.isCanceled()) {
            statusCode = 100;
            connectionResultCode = -1;
        } else {
            Exception exception = task.getException();

            if (exception instanceof StatusException) {
                Status status = ((StatusException) exception).getStatus();
                statusCode = status.E0();

                ConnectionResult connectionResult = status.D0();

                if (connectionResult == null) {
                    connectionResultCode = -1;
                } else {
                    connectionResultCode = connectionResult.D0();
                }
            } else {
                statusCode = 101;
                connectionResultCode = -1;
            }
        }

        long startMillis = 0;
        long endMillis = 0;
        int durationMillis = -1;

        if (isEvent) {
            startMillis = startTimeMillis;
            endMillis = System.currentTimeMillis();
            // An untimed call keeps start and end at 0 and duration at -1. The elapsed-realtime
            // clock is not moved by wall-clock changes; for example, a start at 1000 and a finish
            // at 1250 give 250.
            durationMillis =  (int) (SystemClock.elapsedRealtime() - startElapsedMillis);
        }

        clientManager.reportMethodInvocation(new MethodInvocation(
                methodId,
                statusCode,
                connectionResultCode,
                startMillis,
                endMillis,
                null,
                null,
                gCoreServiceId,
                durationMillis
        ),
                telemetrySamplingRate,
                telemetryMaxBytes,
                telemetryTimeoutMillis
        );
    }
}

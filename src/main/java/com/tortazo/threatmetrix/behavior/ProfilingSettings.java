package com.tortazo.threatmetrix.behavior;

import com.tortazo.threatmetrix.rl.TMXProfilingConnectionsInterface;

import java.util.Map;

/**
 * What the behaviour module's uploads ({@link DataSender}) are sent with: the parameters each upload
 * carries, the HTTP headers, the profiling core's connections and the session's upload URL.
 */
public class ProfilingSettings {
    public final Map<String, String> stringParams;
    public final Map<String, String> nestedParams;
    public final TMXProfilingConnectionsInterface connectionsListener;
    public final String sessionId;

    public ProfilingSettings(Map<String, String> stringParams, Map<String, String> nestedParams,
                             TMXProfilingConnectionsInterface connectionsListener, String sessionId) {
        this.stringParams = stringParams;
        this.nestedParams = nestedParams;
        this.connectionsListener = connectionsListener;
        this.sessionId = sessionId;
    }
}

/*
 * Hands out one shared provider that creates and caches the ConnectionInfo probe matching the
 * running SDK level. The holder class delays building the instance until getInstance is first
 * called, relying on JVM class initialisation.
 */
package com.tortazo.threatmetrix.rl.tmxprofiling;

public class ConnectionInfoProvider {

    private ConnectionInfo connectionInfo = null;

    public static ConnectionInfoProvider getInstance() {
        return Holder.getInstance();
    }

    public static class Holder {
        private static final ConnectionInfoProvider INSTANCE = new ConnectionInfoProvider();
        private Holder() { }

        static public ConnectionInfoProvider getInstance() {
            return INSTANCE;
        }
    }

    /**
     * Return ConnectionInfo object, which depend on your SDK version.
     * @return ConnectionInfo
     */
    public ConnectionInfo getConnectionInfo() {
        if (connectionInfo != null) return connectionInfo;

        int sdk = Timing.Versions.Current.SDK_INT;

        // Checks run in order: the legacy span, then the single VPN level, then anything from
        // MODERN_MIN up. An SDK that matches none leaves the cache null, so null is returned and
        // the check repeats on the next call.
        if ((Timing.Versions.Ranges.LEGACY_MIN <= sdk) && (sdk <= Timing.Versions.Ranges.LEGACY_MAX)) {
            connectionInfo = new LegacyConnectivityProbe();
        }
        else if (Timing.Versions.Ranges.VPN == sdk) {
            connectionInfo = new CapabilitiesConnectivityProbe();
        }
        else if (Timing.Versions.Ranges.MODERN_MIN <= sdk) {
            connectionInfo = new ModernConnectivityProbe();
        }
        return connectionInfo;
    }

}

package com.tortazo.threatmetrix.rl.tmxprofiling;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

/** VPN detection from the capabilities of the active network. */
public class ModernConnectivityProbe extends ConnectivityProbe {
    private static final String logTag = LogHelper.getTag(ModernConnectivityProbe.class);

    @Override
    public void fetchVPNInfo(Context context) {
        try {
            ConnectivityManager connectivityManager = getConnectivityManager(context);
            if (connectivityManager == null) return;
            Network network = connectivityManager.getActiveNetwork();
            NetworkCapabilities capabilities = network == null ? null : connectivityManager.getNetworkCapabilities(network);
            vpnConnected = capabilities != null && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN);
        } catch (SecurityException ex) {
            LogHelper.Log.w(logTag, ex.toString());
            ErrorReporter.report(ex);
        }
    }

    @Override
    public boolean isConnected() {
        return vpnConnected;
    }
}

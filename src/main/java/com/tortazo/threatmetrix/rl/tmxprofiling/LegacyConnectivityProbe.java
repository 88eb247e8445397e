package com.tortazo.threatmetrix.rl.tmxprofiling;

import android.content.Context;
import android.net.ConnectivityManager;

/** VPN detection before network capabilities: a connected network of the VPN type. */
public class LegacyConnectivityProbe extends ConnectivityProbe {
    private static final String logTag = LogHelper.getTag(LegacyConnectivityProbe.class);

    @Override
    @SuppressWarnings("deprecation")
    public void fetchVPNInfo(Context context) {
        try {
            ConnectivityManager connectivityManager = getConnectivityManager(context);
            if (connectivityManager == null) return;
            android.net.NetworkInfo info = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_VPN);
            vpnConnected = info != null && info.isConnected();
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

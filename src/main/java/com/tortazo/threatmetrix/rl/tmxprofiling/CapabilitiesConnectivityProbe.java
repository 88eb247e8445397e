/*
 * Detects whether any active network carries a VPN transport and reports that as the connection
 * flag. fetchVPNInfo must run first to set the inherited vpnConnected flag, which isConnected only
 * reads; without a prior fetch the flag keeps whatever value the parent class gave it.
 */
package com.tortazo.threatmetrix.rl.tmxprofiling;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

public class CapabilitiesConnectivityProbe extends ConnectivityProbe {
    private static final String logTag = LogHelper.getTag(CapabilitiesConnectivityProbe.class);

    @Override
    public void fetchVPNInfo(Context context) {
        try {
            ConnectivityManager connectivityManager = getConnectivityManager(context);
            // A null manager returns before the reset, so the flag keeps its previous value
            // instead of being cleared.
            if (connectivityManager == null) return;
            vpnConnected = false;

            Network[] networks = connectivityManager.getAllNetworks();
            for (Network network : networks) {
                NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(network);
                if ((capabilities != null) && (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN))) {
                    vpnConnected = true;
                    break;
                }
            }
        } catch (SecurityException ex) {
            LogHelper.Log.w(logTag, ex.toString());
            ErrorReporter.report(ex);
        } catch (Exception ex) {
            LogHelper.Log.e(logTag, ex.toString());
        }
    }

    @Override
    public boolean isConnected() {
        return vpnConnected;
    }
}

/*
 * Base for ConnectionInfo implementations, holding a vpnConnected flag that starts false and a
 * lookup of the connectivity service.
 */
package com.tortazo.threatmetrix.rl.tmxprofiling;

import android.content.Context;
import android.net.ConnectivityManager;

public abstract class ConnectivityProbe implements ConnectionInfo {
    public boolean vpnConnected = false;

    public ConnectivityManager getConnectivityManager(Context context) {
        ConnectivityManager connectivityManager = null;
        // The method yields null when no service comes back or the service is not a
        // ConnectivityManager, so callers must check for null.
        Object service = context.getSystemService("connectivity");
        if (service instanceof ConnectivityManager) {
            connectivityManager = (ConnectivityManager)service;
        }
        return connectivityManager;
    }
}

package com.tortazo.threatmetrix.rl.tmxprofiling;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.ProxyInfo;

/** The device's default HTTP proxy as "host:port", or null when there is none. */
public final class ExtraProbe {
    private ExtraProbe() {
    }

    public static String getValue(ProfileContext wrapper) {
        Object service = wrapper.context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (!(service instanceof ConnectivityManager)) {
            return null;
        }
        ProxyInfo proxy = ((ConnectivityManager) service).getDefaultProxy();
        if (proxy == null || StringUtils.isEmpty(proxy.getHost())) {
            return null;
        }
        return proxy.getHost() + ":" + proxy.getPort();
    }
}

package com.tortazo.threatmetrix.rl.tmxprofiling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class VpnDetectionTest {

    private static NetworkCapabilities capabilities(int transport) {
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addTransportType(transport);
        return capabilities;
    }

    @Test
    public void profileReportsTheActiveNetworksVpn() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        assertEquals("false", CollectorRegistryTest.profile(0).get("vpn_connected"));

        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), capabilities(NetworkCapabilities.TRANSPORT_VPN));
        assertEquals("true", CollectorRegistryTest.profile(0).get("vpn_connected"));
        // the proxy option bit turns off the proxy collector and the VPN collector under it
        assertFalse(CollectorRegistryTest.profile(134217728L).containsKey("vpn_connected"));
    }

    @Test
    public void capabilitiesProbeFindsAVpnOnAnyNetwork() {
        Application app = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        CapabilitiesConnectivityProbe probe = new CapabilitiesConnectivityProbe();
        probe.fetchVPNInfo(app);
        assertFalse(probe.isConnected());

        Network vpn = ShadowNetwork.newInstance(77);
        shadowOf(cm).addNetwork(vpn, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_VPN, 0, true, NetworkInfo.State.CONNECTED));
        shadowOf(cm).setNetworkCapabilities(vpn, capabilities(NetworkCapabilities.TRANSPORT_VPN));
        probe.fetchVPNInfo(app);
        assertTrue(probe.isConnected());
        ModernConnectivityProbe active = new ModernConnectivityProbe();
        active.fetchVPNInfo(app);
        assertFalse(active.isConnected());
    }
}

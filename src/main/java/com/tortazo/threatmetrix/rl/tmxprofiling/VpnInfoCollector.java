package com.tortazo.threatmetrix.rl.tmxprofiling;

import java.util.Map;

/** Whether the device's traffic goes through a VPN. */
public class VpnInfoCollector extends Collector {
    private boolean vpn;

    public VpnInfoCollector(long flag) {
        super(flag);
    }

    @Override
    public CollectorType getCollectorType() {
        return CollectorType.COLLECTOR_TYPE_VPN;
    }

    @Override
    public void addToMap(Map<String, String> map) {
        if (map != null) {
            map.put(ParamKey.VPN_CONNECTED.getKey(), String.valueOf(this.vpn));
        }
    }

    @Override
    public void loadFrom(ProfileData profileData, Map<String, String> map) throws InterruptedException {
        ConnectionInfo probe = ConnectionInfoProvider.getInstance().getConnectionInfo();
        if (profileData.getRawProfile() != null && probe != null) {
            probe.fetchVPNInfo(profileData.getRawProfile().context);
            this.vpn = probe.isConnected();
        }
    }
}

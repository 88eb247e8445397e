package com.tortazo.threatmetrix.rl.tmxprofiling;

import java.util.Map;

/** The HTTP proxy the device's traffic goes through, as "host:port". */
public class ProxyInfoCollector extends Collector {
    private String proxy;

    public ProxyInfoCollector(long flag, boolean forceRefresh, boolean forceSynchronousCollection) {
        super(flag, forceRefresh, forceSynchronousCollection);
    }

    @Override
    public CollectorType getCollectorType() {
        return CollectorType.COLLECTOR_TYPE_PROXY;
    }

    @Override
    public void addToMap(Map<String, String> map) {
        if (map != null) {
            map.put(ParamKey.PROXY.getKey(), this.proxy);
        }
    }

    @Override
    public void loadFrom(ProfileData profileData, Map<String, String> map) throws InterruptedException {
        if (profileData.getRawProfile() != null) {
            this.proxy = DeviceInfo.getBuildProperty(profileData.getRawProfile());
        }
    }
}

package com.tortazo.threatmetrix.rl.tmxprofiling;

import android.os.Build;

import java.util.Map;

/** The build fingerprint and the values read from the system's info files. */
public class SystemPropertiesCollector extends Collector {
    private String fingerprint;
    private String systemInfo;

    public SystemPropertiesCollector(long flag, boolean forceRefresh, boolean forceSynchronousCollection) {
        super(flag, forceRefresh, forceSynchronousCollection);
    }

    @Override
    public CollectorType getCollectorType() {
        return CollectorType.COLLECTOR_TYPE_SYSTEM_PROPERTIES;
    }

    @Override
    public void addToMap(Map<String, String> map) {
        if (map != null) {
            map.put(ParamKey.BUILD_FINGERPRINT.getKey(), this.fingerprint);
            map.put(ParamKey.SYSTEM_INFO.getKey(), this.systemInfo);
        }
    }

    @Override
    public void loadFrom(ProfileData profileData, Map<String, String> map) throws InterruptedException {
        this.fingerprint = Build.FINGERPRINT;
        Map<String, String> info = DeviceInfo.readSystemInfo();
        info.putAll(DeviceInfo.readMiscInfo());
        this.systemInfo = info.isEmpty() ? null : info.toString();
    }
}

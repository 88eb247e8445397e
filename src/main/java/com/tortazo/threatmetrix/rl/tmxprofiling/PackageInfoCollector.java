package com.tortazo.threatmetrix.rl.tmxprofiling;

import java.util.Map;

/** The app's size on the device: its package and its data. */
public class PackageInfoCollector extends Collector {
    private long apkSize;
    private long dataSize;

    public PackageInfoCollector(long flag) {
        super(flag);
    }

    @Override
    public CollectorType getCollectorType() {
        return CollectorType.COLLECTOR_TYPE_PACKAGE;
    }

    @Override
    public void addToMap(Map<String, String> map) {
        if (map != null) {
            map.put(ParamKey.APP_SIZE.getKey(), String.valueOf(this.apkSize));
            map.put(ParamKey.APP_DATA_SIZE.getKey(), String.valueOf(this.dataSize));
        }
    }

    @Override
    public void loadFrom(ProfileData profileData, Map<String, String> map) throws InterruptedException {
        if (profileData.getRawProfile() != null) {
            this.apkSize = DeviceInfo.getApkSize(profileData.getRawProfile());
            this.dataSize = DeviceInfo.getDataSize(profileData.getRawProfile());
        }
    }
}

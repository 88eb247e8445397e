package com.tortazo.threatmetrix.rl.tmxprofiling;

import java.util.Map;

/** Use of the app: when the profiling first ran in it. */
public class UsageInfoCollector extends Collector {
    private long firstRun;

    public UsageInfoCollector(long flag, boolean forceRefresh, boolean forceSynchronousCollection) {
        super(flag, forceRefresh, forceSynchronousCollection);
    }

    @Override
    public CollectorType getCollectorType() {
        return CollectorType.COLLECTOR_TYPE_USAGE;
    }

    @Override
    public void addToMap(Map<String, String> map) {
        if (map != null) {
            map.put(ParamKey.FIRST_RUN_TIME.getKey(), String.valueOf(this.firstRun));
        }
    }

    @Override
    public void loadFrom(ProfileData profileData, Map<String, String> map) throws InterruptedException {
        if (profileData.getRawProfile() != null) {
            this.firstRun = DeviceInfo.getFirstRunTime(profileData.getRawProfile());
        }
    }
}

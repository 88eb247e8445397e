package com.tortazo.threatmetrix.rl.tmxprofiling;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** The path rules of the server's configuration that match on this device. */
public class RootDetectCollector extends Collector {
    private String matched;

    public RootDetectCollector(long flag, boolean forceRefresh, boolean forceSynchronousCollection) {
        super(flag, forceRefresh, forceSynchronousCollection);
    }

    @Override
    public CollectorType getCollectorType() {
        return CollectorType.COLLECTOR_TYPE_ROOT_DETECTION;
    }

    @Override
    public void addToMap(Map<String, String> map) {
        if (map != null) {
            map.put(ParamKey.ROOT_PATHS.getKey(), this.matched);
        }
    }

    @Override
    public void loadFrom(ProfileData profileData, Map<String, String> map) throws InterruptedException {
        ProfileConfigParser settings = profileData.getSettings();
        if (profileData.getRawProfile() != null && settings != null) {
            List<String> rules = new ArrayList<>(settings.blockedNames);
            this.matched = StringUtils.joinWith(DeviceInfo.collectPaths(profileData.getRawProfile(), rules), ",");
        }
    }
}

package com.tortazo.threatmetrix.rl.tmxprofiling;

import java.util.Map;

/** Signs of a rooted build: the build's tags and an su binary on the PATH. */
public class RootInfoCollector extends Collector {
    private String buildTags;
    private boolean suOnPath;

    public RootInfoCollector(long flag) {
        super(flag);
    }

    @Override
    public CollectorType getCollectorType() {
        return CollectorType.COLLECTOR_TYPE_ROOT;
    }

    @Override
    public void addToMap(Map<String, String> map) {
        if (map != null) {
            map.put(ParamKey.BUILD_TAGS.getKey(), this.buildTags);
            map.put(ParamKey.SU_ON_PATH.getKey(), String.valueOf(this.suOnPath));
        }
    }

    @Override
    public void loadFrom(ProfileData profileData, Map<String, String> map) throws InterruptedException {
        if (profileData.getRawProfile() != null) {
            this.buildTags = Timing.Keys.TYPE_A;
            this.suOnPath = new Timing.PermCheck(profileData.getRawProfile().context).checkMode("su", Timing.Modes.MODE_PATH);
        }
    }
}

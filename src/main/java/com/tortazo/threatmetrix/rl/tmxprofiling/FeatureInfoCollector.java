package com.tortazo.threatmetrix.rl.tmxprofiling;

import android.content.pm.FeatureInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/** The system features the device declares: how many, and a hash of their sorted names. */
public class FeatureInfoCollector extends Collector {
    private int count;
    private String hash;

    public FeatureInfoCollector(long flag) {
        super(flag);
    }

    @Override
    public CollectorType getCollectorType() {
        return CollectorType.COLLECTOR_TYPE_FEATURES;
    }

    @Override
    public void addToMap(Map<String, String> map) {
        if (map != null) {
            map.put(ParamKey.FEATURE_COUNT.getKey(), String.valueOf(this.count));
            map.put(ParamKey.FEATURE_HASH.getKey(), this.hash);
        }
    }

    @Override
    public void loadFrom(ProfileData profileData, Map<String, String> map) throws InterruptedException {
        if (profileData.getRawProfile() != null) {
            FeatureInfo[] features = profileData.getRawProfile().context.getPackageManager().getSystemAvailableFeatures();
            List<String> names = new ArrayList<>();
            for (FeatureInfo feature : features == null ? new FeatureInfo[0] : features) {
                if (feature.name != null) {
                    names.add(feature.name);
                }
            }
            Collections.sort(names);
            this.count = names.size();
            this.hash = StringUtils.hashString(StringUtils.joinWith(names, ","));
        }
    }
}

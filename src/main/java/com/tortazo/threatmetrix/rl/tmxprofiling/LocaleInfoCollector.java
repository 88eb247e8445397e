package com.tortazo.threatmetrix.rl.tmxprofiling;

import java.util.Map;

/** The device's locale. */
public class LocaleInfoCollector extends Collector {
    private String locale;

    public LocaleInfoCollector(long flag) {
        super(flag);
    }

    @Override
    public CollectorType getCollectorType() {
        return CollectorType.COLLECTOR_TYPE_LOCALE;
    }

    @Override
    public void addToMap(Map<String, String> map) {
        if (map != null) {
            map.put(ParamKey.LOCALE.getKey(), this.locale);
        }
    }

    @Override
    public void loadFrom(ProfileData profileData, Map<String, String> map) throws InterruptedException {
        this.locale = DeviceInfo.getLocaleTag();
    }
}

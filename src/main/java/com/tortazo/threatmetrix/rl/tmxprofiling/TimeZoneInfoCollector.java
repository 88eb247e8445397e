package com.tortazo.threatmetrix.rl.tmxprofiling;

import java.util.Map;

/** The time zone's offsets from UTC, in minutes: standard and daylight saving. */
public class TimeZoneInfoCollector extends Collector {
    private final DeviceInfo.ZoneOffsets offsets = new DeviceInfo.ZoneOffsets();
    private boolean known;

    public TimeZoneInfoCollector(long flag) {
        super(flag);
    }

    @Override
    public CollectorType getCollectorType() {
        return CollectorType.COLLECTOR_TYPE_TIME_ZONE;
    }

    @Override
    public void addToMap(Map<String, String> map) {
        if (map != null && this.known) {
            map.put(ParamKey.TIME_ZONE_OFFSET.getKey(), String.valueOf(this.offsets.rawOffsetMinutes));
            map.put(ParamKey.TIME_ZONE_DST_OFFSET.getKey(), String.valueOf(this.offsets.dstOffsetMinutes));
        }
    }

    @Override
    public void loadFrom(ProfileData profileData, Map<String, String> map) throws InterruptedException {
        this.known = DeviceInfo.fillZoneOffsets(this.offsets);
    }
}

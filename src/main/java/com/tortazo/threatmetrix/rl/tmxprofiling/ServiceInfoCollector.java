package com.tortazo.threatmetrix.rl.tmxprofiling;

import java.util.Map;

/** The device's state of service: screen on, battery. */
public class ServiceInfoCollector extends Collector {
    private boolean screenOn;
    private String battery;

    public ServiceInfoCollector(long flag) {
        super(flag);
    }

    @Override
    public CollectorType getCollectorType() {
        return CollectorType.COLLECTOR_TYPE_SERVICE;
    }

    @Override
    public void addToMap(Map<String, String> map) {
        if (map != null) {
            map.put(ParamKey.SCREEN_ON.getKey(), String.valueOf(this.screenOn));
            map.put(ParamKey.BATTERY.getKey(), this.battery);
        }
    }

    @Override
    public void loadFrom(ProfileData profileData, Map<String, String> map) throws InterruptedException {
        ProfileContext context = profileData.getRawProfile();
        if (context != null) {
            this.screenOn = DeviceInfo.isScreenOn(context);
            this.battery = DeviceInfo.getBatteryInfo(context).toString();
        }
    }
}

package com.tortazo.threatmetrix.rl.tmxprofiling;

import android.provider.Settings;

import java.util.Map;

/** Device settings: the device's name and, with location services, the location mode. */
public class SettingsInfoCollector extends Collector {
    private final CollectorConfig collectorConfig;
    private String deviceName;
    private String locationMode;

    public SettingsInfoCollector(long flag, CollectorConfig collectorConfig) {
        super(flag);
        this.collectorConfig = collectorConfig;
    }

    @Override
    public CollectorType getCollectorType() {
        return CollectorType.COLLECTOR_TYPE_SETTINGS;
    }

    @Override
    public void addToMap(Map<String, String> map) {
        if (map != null) {
            map.put(ParamKey.DEVICE_NAME.getKey(), this.deviceName);
            if (this.locationMode != null) {
                map.put(ParamKey.LOCATION_MODE.getKey(), this.locationMode);
            }
        }
    }

    @Override
    @SuppressWarnings("deprecation")
    public void loadFrom(ProfileData profileData, Map<String, String> map) throws InterruptedException {
        ProfileContext context = profileData.getRawProfile();
        if (context != null) {
            this.deviceName = DeviceInfo.getSettingsValue(context);
            if (collectorConfig != null && collectorConfig.locationServices) {
                this.locationMode = Settings.Secure.getString(context.context.getContentResolver(),
                        Settings.Secure.LOCATION_MODE);
            }
        }
    }
}

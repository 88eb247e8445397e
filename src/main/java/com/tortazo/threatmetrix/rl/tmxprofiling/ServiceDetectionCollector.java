package com.tortazo.threatmetrix.rl.tmxprofiling;

import android.content.Context;
import android.location.LocationManager;

import java.util.Map;

/** Location services, when the app registered for them: on or off, and the providers that are on. */
public class ServiceDetectionCollector extends Collector {
    private final CollectorConfig collectorConfig;
    private String locationEnabled;
    private String locationProviders;

    public ServiceDetectionCollector(long flag, boolean forceRefresh, boolean forceSynchronousCollection,
                                     CollectorConfig collectorConfig) {
        super(flag, forceRefresh, forceSynchronousCollection);
        this.collectorConfig = collectorConfig;
    }

    @Override
    public CollectorType getCollectorType() {
        return CollectorType.COLLECTOR_TYPE_SERVICE_DETECTION;
    }

    @Override
    public void addToMap(Map<String, String> map) {
        if (map != null && this.locationEnabled != null) {
            map.put(ParamKey.LOCATION_ENABLED.getKey(), this.locationEnabled);
            map.put(ParamKey.LOCATION_PROVIDERS.getKey(), this.locationProviders);
        }
    }

    @Override
    public void loadFrom(ProfileData profileData, Map<String, String> map) throws InterruptedException {
        if (profileData.getRawProfile() == null || collectorConfig == null || !collectorConfig.locationServices) {
            return;
        }
        Object service = profileData.getRawProfile().context.getSystemService(Context.LOCATION_SERVICE);
        if (service instanceof LocationManager) {
            LocationManager locationManager = (LocationManager) service;
            this.locationEnabled = String.valueOf(locationManager.isLocationEnabled());
            this.locationProviders = StringUtils.joinWith(locationManager.getProviders(true), ",");
        }
    }
}

package com.tortazo.threatmetrix.rl.tmxprofiling;

import android.app.KeyguardManager;
import android.content.Context;

import java.util.Map;

/** The device's lock: whether it is secured by a PIN, pattern or password. */
public class SecurityInfoCollector extends Collector {
    private boolean deviceSecure;

    public SecurityInfoCollector(long flag, boolean forceRefresh, boolean forceSynchronousCollection) {
        super(flag, forceRefresh, forceSynchronousCollection);
    }

    @Override
    public CollectorType getCollectorType() {
        return CollectorType.COLLECTOR_TYPE_SECURITY;
    }

    @Override
    public void addToMap(Map<String, String> map) {
        if (map != null) {
            map.put(ParamKey.DEVICE_SECURE.getKey(), String.valueOf(this.deviceSecure));
        }
    }

    @Override
    public void loadFrom(ProfileData profileData, Map<String, String> map) throws InterruptedException {
        if (profileData.getRawProfile() != null) {
            Object service = profileData.getRawProfile().context.getSystemService(Context.KEYGUARD_SERVICE);
            this.deviceSecure = service instanceof KeyguardManager && ((KeyguardManager) service).isDeviceSecure();
        }
    }
}

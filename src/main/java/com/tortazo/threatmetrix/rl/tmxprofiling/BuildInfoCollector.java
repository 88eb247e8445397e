package com.tortazo.threatmetrix.rl.tmxprofiling;

import android.os.Build;

import java.util.Map;

/** The device's build and the app: OS release, model, app package, target SDK and app fingerprint. */
public class BuildInfoCollector extends Collector {
    private String osVersion;
    private String model;
    private String appPackage;
    private int targetSdk;
    private String appFingerprint;

    public BuildInfoCollector(long flag) {
        super(flag);
    }

    @Override
    public CollectorType getCollectorType() {
        return CollectorType.COLLECTOR_TYPE_BUILD;
    }

    @Override
    public void addToMap(Map<String, String> map) {
        if (map != null) {
            map.put(ParamKey.OS_VERSION.getKey(), this.osVersion);
            map.put(ParamKey.DEVICE_MODEL.getKey(), this.model);
            map.put(ParamKey.APP_PACKAGE.getKey(), this.appPackage);
            map.put(ParamKey.APP_TARGET_SDK.getKey(), String.valueOf(this.targetSdk));
            map.put(ParamKey.APP_FINGERPRINT.getKey(), this.appFingerprint);
        }
    }

    @Override
    public void loadFrom(ProfileData profileData, Map<String, String> map) throws InterruptedException {
        ProfileContext context = profileData.getRawProfile();
        if (context != null) {
            this.osVersion = Build.VERSION.RELEASE;
            this.model = Build.MANUFACTURER + " " + Build.MODEL;
            this.appPackage = DeviceInfo.getAppPackageName(context);
            this.targetSdk = DeviceInfo.getTargetSdk(context);
            this.appFingerprint = DeviceInfo.getDeviceFingerprint(context);
        }
    }
}

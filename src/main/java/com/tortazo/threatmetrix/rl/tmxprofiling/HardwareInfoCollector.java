package com.tortazo.threatmetrix.rl.tmxprofiling;

import android.os.Build;

import java.util.Map;

/** The hardware: board and the data storage's size and free space. */
public class HardwareInfoCollector extends Collector {
    private String hardware;
    private long storageTotal;
    private long storageFree;

    public HardwareInfoCollector(long flag) {
        super(flag);
    }

    @Override
    public CollectorType getCollectorType() {
        return CollectorType.COLLECTOR_TYPE_HARDWARE;
    }

    @Override
    public void addToMap(Map<String, String> map) {
        if (map != null) {
            map.put(ParamKey.HARDWARE.getKey(), this.hardware);
            map.put(ParamKey.STORAGE_TOTAL.getKey(), String.valueOf(this.storageTotal));
            map.put(ParamKey.STORAGE_FREE.getKey(), String.valueOf(this.storageFree));
        }
    }

    @Override
    public void loadFrom(ProfileData profileData, Map<String, String> map) throws InterruptedException {
        this.hardware = Build.HARDWARE;
        this.storageTotal = DeviceInfo.getStorageTotal();
        this.storageFree = DeviceInfo.getStorageFreeBytes();
    }
}

package com.tortazo.threatmetrix.rl.tmxprofiling;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/** The device's sensors: how many, and a hash of their sorted names. */
public class SensorInfoCollector extends Collector {
    private int count;
    private String hash;

    public SensorInfoCollector(long flag) {
        super(flag);
    }

    @Override
    public CollectorType getCollectorType() {
        return CollectorType.COLLECTOR_TYPE_SENSORS;
    }

    @Override
    public void addToMap(Map<String, String> map) {
        if (map != null) {
            map.put(ParamKey.SENSOR_COUNT.getKey(), String.valueOf(this.count));
            map.put(ParamKey.SENSOR_HASH.getKey(), this.hash);
        }
    }

    @Override
    public void loadFrom(ProfileData profileData, Map<String, String> map) throws InterruptedException {
        if (profileData.getRawProfile() == null) {
            return;
        }
        Object service = profileData.getRawProfile().context.getSystemService(Context.SENSOR_SERVICE);
        if (service instanceof SensorManager) {
            List<String> names = new ArrayList<>();
            for (Sensor sensor : ((SensorManager) service).getSensorList(Sensor.TYPE_ALL)) {
                names.add(sensor.getName());
            }
            Collections.sort(names);
            this.count = names.size();
            this.hash = StringUtils.hashString(StringUtils.joinWith(names, ","));
        }
    }
}

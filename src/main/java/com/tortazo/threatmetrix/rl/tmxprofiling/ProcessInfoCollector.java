package com.tortazo.threatmetrix.rl.tmxprofiling;

import java.util.Map;

/** The running system: processors and the time since boot. */
public class ProcessInfoCollector extends Collector {
    private int cpuCount;
    private long uptime;

    public ProcessInfoCollector(long flag) {
        super(flag);
    }

    @Override
    public CollectorType getCollectorType() {
        return CollectorType.COLLECTOR_TYPE_PROCESS;
    }

    @Override
    public void addToMap(Map<String, String> map) {
        if (map != null) {
            map.put(ParamKey.CPU_COUNT.getKey(), String.valueOf(this.cpuCount));
            map.put(ParamKey.UPTIME.getKey(), String.valueOf(this.uptime));
        }
    }

    @Override
    public void loadFrom(ProfileData profileData, Map<String, String> map) throws InterruptedException {
        this.cpuCount = DeviceInfo.getCpuCount();
        this.uptime = DeviceInfo.getUptimeSeconds();
    }
}

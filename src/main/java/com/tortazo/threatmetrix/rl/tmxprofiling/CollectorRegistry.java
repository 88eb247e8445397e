/*
 * Holds one process-wide list of collectors behind a static lock and drives them in two phases.
 * registerCollectors replaces the list with a fixed set, some of which carry child collectors.
 * collectAllFrom lets each collector gather data from a ProfileData and concatenates their logs
 * into logBuffer. collectAll has each collector write into a fresh map, then adds the buffered
 * log, truncated to 1024, under the crash-log key. Every method touching the list holds LOCK, so
 * registration and collection passes never interleave.
 */
package com.tortazo.threatmetrix.rl.tmxprofiling;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class CollectorRegistry {
    private static final CollectorRegistry INSTANCE = new CollectorRegistry();
    /**
     * The list and lock are static, while logBuffer belongs to the instance; the private
     * constructor leaves INSTANCE as the only instance.
     */
    public static final List<Collector> COLLECTORS = new ArrayList();
    public static final Lock LOCK = new ReentrantLock();
    public String logBuffer;

    private CollectorRegistry() {
    }

    /**
     * When the buffer is empty the key is left out of the map entirely rather than set to null.
     */
    private void addCrashLog(Map<String, String> map) {
        if (StringUtils.isNotEmpty(this.logBuffer)) {
            map.put(ParamKey.CRASH_LOG_STRING.getKey(),
                    StringUtils.truncate(this.logBuffer, 1024));
        }
    }

    public static CollectorRegistry getInstance() {
        return INSTANCE;
    }

    private void appendLog(Collector collector) {
        String log = collector.getLog();
        if (StringUtils.isNotEmpty(log)) {
            // Only collectAllFrom calls this, and it resets logBuffer to "" first, so the
            // concatenation starts from an empty string.
            this.logBuffer += log;
        }
    }

    public Map<String, String> collectAll(long options, boolean includeAdId) {
        Map<String, String> hashMap;
        try {
            LOCK.lock();
            hashMap = new HashMap<>();
            // Null entries are skipped. Collectors run in list order, so if two of them put the
            // same key, the later one's value stays in the HashMap.
            for (Collector next : COLLECTORS) {
                if (next != null) {
                    next.collect(options, hashMap, includeAdId);
                }
            }
            addCrashLog(hashMap);
        } finally {
            LOCK.unlock();
        }
        return hashMap;
    }

    public void registerCollectors(CollectorConfig collectorConfig) {
        try {
            LOCK.lock();
            // Clearing first makes repeated registration replace the set instead of duplicating
            // collectors.
            COLLECTORS.clear();
            COLLECTORS.add(new RootInfoCollector(0));
            COLLECTORS.add(new BuildInfoCollector(8));
            COLLECTORS.add(new ServiceInfoCollector(0));
            COLLECTORS.add(new DisplayCollector(16));
            COLLECTORS.add(new TelephonyInfoCollector(144115188075855872L));
            COLLECTORS.add(new FeatureInfoCollector(2048));
            COLLECTORS.add(new SensorInfoCollector(0));
            COLLECTORS.add(new ProcessInfoCollector(0));
            COLLECTORS.add(new LocaleInfoCollector(32768L));
            COLLECTORS.add(new TimeZoneInfoCollector(2251799813685248L));
            COLLECTORS.add(new PackageInfoCollector(262144L));
            COLLECTORS.add(new SecurityInfoCollector(8388608L, false, false));
            COLLECTORS.add(new ConnectionsCollector(536870912L));
            COLLECTORS.add(new AppInstallCollector(4294967296L));
            COLLECTORS.add(new HardwareInfoCollector(1125899906842624L));
            COLLECTORS.add(new EmulatorInfoCollector(288230376151711744L));
            COLLECTORS.add(new DebugInfoCollector(36028797018963968L));
            COLLECTORS.add(new DeviceEncryptionCollector(0, false, false));
            ServiceDetectionCollector serviceDetectionCollector = new ServiceDetectionCollector(67108864L, false, false, collectorConfig);
            // These two are added as children of the service detection collector, not to the
            // top-level list, so the loops in this class never call them directly.
            serviceDetectionCollector.addChild(new AdvertisingIdCollector(131072L));
            serviceDetectionCollector.addChild(new SettingsInfoCollector(0, collectorConfig));
            COLLECTORS.add(serviceDetectionCollector);
            COLLECTORS.add(new PluginDetectionCollector(33554432L, false, false));
            COLLECTORS.add(new RootDetectCollector(0, true, false));
            COLLECTORS.add(new FontInfoCollector(4194304L, true, false));
            COLLECTORS.add(new UsageInfoCollector(0, true, false));
            COLLECTORS.add(new AudioInfoCollector(16384L, true, false));
            ProxyInfoCollector proxyInfoCollector = new ProxyInfoCollector(134217728L, true, true);
            // The VPN collector likewise hangs off the proxy collector rather than the list.
            proxyInfoCollector.addChild(new VpnInfoCollector(0));
            COLLECTORS.add(proxyInfoCollector);
            COLLECTORS.add(new SystemPropertiesCollector(576460752303423488L, true, false));
        } finally {
            LOCK.unlock();
        }
    }

    public void collectAllFrom(long options, ProfileData profileData, boolean firstFlag, boolean secondFlag) throws InterruptedException {
        try {
            LOCK.lock();
            // Each pass starts a fresh log, so logs from an earlier pass are not carried into the
            // next crash-log value.
            this.logBuffer = "";
            for (Collector next : COLLECTORS) {
                if (next != null) {
                    next.collectFrom(options, profileData, firstFlag, secondFlag);
                    // Appending right after each collectFrom keeps the buffer in the same order as
                    // the list.
                    appendLog(next);
                }
            }
        } finally {
            LOCK.unlock();
        }
    }
}

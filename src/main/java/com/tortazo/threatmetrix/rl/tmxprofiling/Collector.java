package com.tortazo.threatmetrix.rl.tmxprofiling;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * One part of the device profile. loadFrom reads the values from the device, addToMap puts them into the
 * parameters sent to the server. An option bit equal to the collector's flag turns it (and its children) off;
 * a collector reads the device once, a refreshing one again on each refresh.
 */
public abstract class Collector {

    public enum CollectorType {
        COLLECTOR_TYPE_ADVERTISING_ID,
        COLLECTOR_TYPE_APP_INSTALLATION,
        COLLECTOR_TYPE_AUDIO,
        COLLECTOR_TYPE_BUILD,
        COLLECTOR_TYPE_CONNECTIONS,
        COLLECTOR_TYPE_DEBUG,
        COLLECTOR_TYPE_DEVICE_ENCRYPT_AND_STATUS,
        COLLECTOR_TYPE_DISPLAY,
        COLLECTOR_TYPE_EMULATOR,
        COLLECTOR_TYPE_FEATURES,
        COLLECTOR_TYPE_FONTS,
        COLLECTOR_TYPE_HARDWARE,
        COLLECTOR_TYPE_LOCALE,
        COLLECTOR_TYPE_PACKAGE,
        COLLECTOR_TYPE_PLUGIN_DETECTION,
        COLLECTOR_TYPE_PROCESS,
        COLLECTOR_TYPE_PROXY,
        COLLECTOR_TYPE_ROOT,
        COLLECTOR_TYPE_ROOT_DETECTION,
        COLLECTOR_TYPE_SECURITY,
        COLLECTOR_TYPE_SENSORS,
        COLLECTOR_TYPE_SERVICE,
        COLLECTOR_TYPE_SERVICE_DETECTION,
        COLLECTOR_TYPE_SETTINGS,
        COLLECTOR_TYPE_SYSTEM_PROPERTIES,
        COLLECTOR_TYPE_TELEPHONY,
        COLLECTOR_TYPE_TIME_ZONE,
        COLLECTOR_TYPE_USAGE,
        COLLECTOR_TYPE_VPN
    }

    private final long optionFlag;
    private final boolean forceRefresh;
    private final boolean forceSynchronousCollection;
    private final List<Collector> children = new ArrayList<>();
    private boolean loaded;
    private String log;

    public Collector(long optionFlag) {
        this(optionFlag, false, false);
    }

    public Collector(long optionFlag, boolean forceRefresh, boolean forceSynchronousCollection) {
        this.optionFlag = optionFlag;
        this.forceRefresh = forceRefresh;
        this.forceSynchronousCollection = forceSynchronousCollection;
    }

    public abstract CollectorType getCollectorType();

    public abstract void addToMap(Map<String, String> map);

    public abstract void loadFrom(ProfileData profileData, Map<String, String> map) throws InterruptedException;

    public void addChild(Collector child) {
        children.add(child);
    }

    /** The problems met by the last load, or null. */
    public String getLog() {
        return log;
    }

    private boolean isEnabled(long options) {
        return (options & optionFlag) == 0;
    }

    /**
     * Reads the device unless the options turn this collector off. It reads once; a refreshing collector reads
     * again when refresh is asked; a synchronous pass reads only the collectors that must be read in it.
     */
    public void collectFrom(long options, ProfileData profileData, boolean refresh, boolean synchronous)
            throws InterruptedException {
        log = null;
        if (!isEnabled(options) || (synchronous && !forceSynchronousCollection)) {
            return;
        }
        if (!loaded || (refresh && forceRefresh)) {
            loadFrom(profileData, profileData.getAttributes());
            loaded = true;
        }
        StringBuilder sb = new StringBuilder(ErrorReporter.drain());
        for (Collector child : children) {
            child.collectFrom(options, profileData, refresh, synchronous);
            if (child.getLog() != null) {
                sb.append(child.getLog());
            }
        }
        log = sb.length() == 0 ? null : getCollectorType() + ": " + sb;
    }

    /** Puts what was read into map, unless the options turn this collector off. */
    public void collect(long options, Map<String, String> map, boolean includeAdId) {
        if (!isEnabled(options)
                || (!includeAdId && getCollectorType() == CollectorType.COLLECTOR_TYPE_ADVERTISING_ID)) {
            return;
        }
        addToMap(map);
        for (Collector child : children) {
            child.collect(options, map, includeAdId);
        }
    }
}

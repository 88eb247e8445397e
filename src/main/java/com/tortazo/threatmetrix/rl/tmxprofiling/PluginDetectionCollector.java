/*
 * Reports a plugin path through a pending flag: loadFrom encodes the raw profile into pluginPath
 * and sets pathPending. The next addToMap writes that path, or Defaults.NO_PLUGIN_PATH when
 * nothing is pending, and then clears the flag.
 */
package com.tortazo.threatmetrix.rl.tmxprofiling;

import java.util.Map;

/**
 * Plugin Detection Collector
 */
public class PluginDetectionCollector extends Collector {
    public boolean pathPending = false;
    public String pluginPath;

    public PluginDetectionCollector(long timeout, boolean forceRefresh, boolean forceSynchronousCollection) {
        super(timeout, forceRefresh, forceSynchronousCollection);
    }

    @Override
    public CollectorType getCollectorType() {
        return CollectorType.COLLECTOR_TYPE_PLUGIN_DETECTION;
    }

    @Override
    public void addToMap(Map<String, String> params) {
        if (params == null) {
            return;
        }
        // Example: one load followed by two addToMap calls writes the encoded path the first time
        // and NO_PLUGIN_PATH the second time.
        String path = (pathPending) ? pluginPath : Defaults.NO_PLUGIN_PATH;

        params.put(ParamKey.PLUGIN_PATH_STR.getKey(), path);
        // A null params returns before this line, so the path stays pending for a later call.
        pathPending = false;
    }

    @Override
    public void loadFrom(ProfileData profileData, Map<String, String> params) throws InterruptedException {
        // With no raw profile both fields stay unchanged, so an earlier pending path is still
        // written.
        if (profileData.getRawProfile() == null) {
            return;
        }
        pluginPath = DataEncoder.encodeValue(profileData.getRawProfile());
        pathPending = true;
    }
}

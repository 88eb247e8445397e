/*
 * Parses connection information out of the raw profile and emits it, truncated to 1024, under the
 * connections key. Until loadFrom sees a raw profile, connectionsInfo stays null, and addToMap
 * passes that null to the truncation.
 */
package com.tortazo.threatmetrix.rl.tmxprofiling;

import java.util.Map;

public class ConnectionsCollector extends Collector {
    private static final String LOG_TAG = LogHelper.getTag(ConnectionsCollector.class);
    public String connectionsInfo;

    public ConnectionsCollector(long flag) {
        super(flag);
    }

    @Override
    public CollectorType getCollectorType() {
        return CollectorType.COLLECTOR_TYPE_CONNECTIONS;
    }

    @Override
    public void addToMap(Map<String, String> map) {
        if (map != null) {
            map.put(ParamKey.CONNECTIONS_INFO.getKey(),
                    StringUtils.truncate(this.connectionsInfo, 1024));
        }
    }

    @Override
    public void loadFrom(ProfileData profileData, Map<String, String> map) throws InterruptedException {
        if (profileData.getRawProfile() != null) {
            // This re-parses on every call that has a raw profile, overwriting the earlier result,
            // and then logs whether anything was found.
            this.connectionsInfo = ConnectionsParser.getInstance().parse(profileData.getRawProfile());
            String tag = LOG_TAG;
            StringBuilder sb = new StringBuilder();
            sb.append("");
            sb.append(this.connectionsInfo == null ? "No connections info" : "Get connections info" + this.connectionsInfo);
            LogHelper.Log.i(tag, sb.toString());
        }
    }
}

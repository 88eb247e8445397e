package com.tortazo.threatmetrix.rl.tmxprofiling;

import android.os.Debug;
import android.provider.Settings;

import java.util.Map;

/** Debugging: the app is debuggable, a debugger is attached, USB debugging is on. */
public class DebugInfoCollector extends Collector {
    private String debuggable;
    private boolean debuggerConnected;
    private String adbEnabled;

    public DebugInfoCollector(long flag) {
        super(flag);
    }

    @Override
    public CollectorType getCollectorType() {
        return CollectorType.COLLECTOR_TYPE_DEBUG;
    }

    @Override
    public void addToMap(Map<String, String> map) {
        if (map != null) {
            map.put(ParamKey.APP_DEBUGGABLE.getKey(), this.debuggable);
            map.put(ParamKey.DEBUGGER_CONNECTED.getKey(), String.valueOf(this.debuggerConnected));
            map.put(ParamKey.ADB_ENABLED.getKey(), this.adbEnabled);
        }
    }

    @Override
    public void loadFrom(ProfileData profileData, Map<String, String> map) throws InterruptedException {
        if (profileData.getRawProfile() != null) {
            this.debuggable = DeviceInfo.getMockLocationString(profileData.getRawProfile());
            this.debuggerConnected = Debug.isDebuggerConnected();
            this.adbEnabled = Settings.Global.getString(profileData.getRawProfile().context.getContentResolver(),
                    Settings.Global.ADB_ENABLED);
        }
    }
}

package com.tortazo.threatmetrix.rl.tmxprofiling;

import java.util.Map;

/** The operator key and state that tell a real device from an emulator. */
public class EmulatorInfoCollector extends Collector {
    private String operatorKey;
    private String operatorState;

    public EmulatorInfoCollector(long flag) {
        super(flag);
    }

    @Override
    public CollectorType getCollectorType() {
        return CollectorType.COLLECTOR_TYPE_EMULATOR;
    }

    @Override
    public void addToMap(Map<String, String> map) {
        if (map != null) {
            map.put(ParamKey.OPERATOR_KEY.getKey(), this.operatorKey);
            map.put(ParamKey.OPERATOR_STATE.getKey(), this.operatorState);
        }
    }

    @Override
    public void loadFrom(ProfileData profileData, Map<String, String> map) throws InterruptedException {
        StringBuilder state = new StringBuilder();
        this.operatorKey = DeviceInfo.getOperatorKey(state);
        this.operatorState = state.toString();
    }
}

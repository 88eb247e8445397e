package com.tortazo.threatmetrix.rl.tmxprofiling;

import java.util.Map;

/** The SIM and the mobile network: SIM present, operator, network details and cell. */
public class TelephonyInfoCollector extends Collector {
    private boolean hasSim;
    private String carrier;
    private String network;
    private String cell;

    public TelephonyInfoCollector(long flag) {
        super(flag);
    }

    @Override
    public CollectorType getCollectorType() {
        return CollectorType.COLLECTOR_TYPE_TELEPHONY;
    }

    @Override
    public void addToMap(Map<String, String> map) {
        if (map != null) {
            map.put(ParamKey.HAS_SIM.getKey(), String.valueOf(this.hasSim));
            map.put(ParamKey.CARRIER.getKey(), this.carrier);
            map.put(ParamKey.NETWORK_INFO.getKey(), this.network);
            map.put(ParamKey.CELL_LOCATION.getKey(), this.cell);
        }
    }

    @Override
    public void loadFrom(ProfileData profileData, Map<String, String> map) throws InterruptedException {
        ProfileContext context = profileData.getRawProfile();
        if (context != null) {
            Timing.Perms.bind(context.context);
            this.hasSim = DeviceInfo.hasSim(context);
            CarrierInfo carrierInfo = DeviceInfo.getCarrierInfo();
            this.carrier = carrierInfo == null ? null : carrierInfo.toString();
            this.network = DeviceInfo.getNetworkInfoText(context);
            this.cell = DeviceInfo.getCellLocation(context);
        }
    }
}

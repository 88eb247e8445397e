/*
 * Supplies an advertising id to an outgoing parameter map: loadFrom fills the advertisingId field
 * from profile data, and addToMap later writes it under the ADVERTISING_ID key. addToMap writes
 * nothing until a load has stored an id, and the stored id carries over between loads.
 */
package com.tortazo.threatmetrix.rl.tmxprofiling;

import java.util.Map;

/**
 * Collects the advertising id.
 */
public class AdvertisingIdCollector extends Collector {

    private String advertisingId;

    public AdvertisingIdCollector(long timeout) {
        super(timeout);
    }

    @Override
    public Collector.CollectorType getCollectorType() {
        return Collector.CollectorType.COLLECTOR_TYPE_ADVERTISING_ID;
    }

    @Override
    public void addToMap(Map<String, String> params) {
        // Writes nothing when params is null or the id fails isNotEmpty, so the key is left
        // absent.
        if (params != null && StringUtils.isNotEmpty(this.advertisingId)) {
            params.put(ParamKey.ADVERTISING_ID.getKey(), this.advertisingId);
        }
    }

    @Override
    public void loadFrom(ProfileData profileData, Map<String, String> params) throws InterruptedException {
        // Without a raw profile the stored id stays as it was, even if profileData carries its own
        // id.
        if (profileData.getRawProfile() == null) {
            return;
        }

        // Prefer the id supplied in the profile data, otherwise compute it once and keep it.
        if (StringUtils.isNotEmpty(profileData.getAdvertisingId())) {
            this.advertisingId = profileData.getAdvertisingId();
        } else if (StringUtils.isEmpty(this.advertisingId)) {
            this.advertisingId = DataEncoder.encode(profileData.getRawProfile());
        }
    }
}

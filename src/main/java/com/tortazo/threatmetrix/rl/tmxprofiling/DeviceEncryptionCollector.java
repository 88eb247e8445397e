/*
 * Reads an integer encryption status and a developer-enabled flag from the raw profile and writes
 * both into the map. encryptionStatus defaults to 0 and is always emitted as its decimal string.
 * The flag stays null until loadFrom finds a value.
 */
package com.tortazo.threatmetrix.rl.tmxprofiling;

import java.util.Map;

public class DeviceEncryptionCollector extends Collector {
    private String deviceEnabledStatus;
    private int encryptionStatus = 0;

    public DeviceEncryptionCollector(long flag, boolean lowStorage, boolean outOfSpace) {
        super(flag, lowStorage, outOfSpace);
    }

    @Override
    public CollectorType getCollectorType() {
        return CollectorType.COLLECTOR_TYPE_DEVICE_ENCRYPT_AND_STATUS;
    }

    @Override
    public void addToMap(Map<String, String> map) {
        if (map != null) {
            map.put(ParamKey.DEVICE_ENCRYPTION_STATUS.getKey(), String.valueOf(this.encryptionStatus));
            map.put(ParamKey.DEVICE_DEV_ENABLED_STATUS.getKey(), this.deviceEnabledStatus);
        }
    }

    @Override
    public void loadFrom(ProfileData profileData, Map<String, String> map) throws InterruptedException {
        if (profileData.getRawProfile() != null) {
            this.encryptionStatus = DataEncoder.getEncryptionStatus(profileData.getRawProfile());
            this.deviceEnabledStatus = DataEncoder.getDeviceEnabledStatus(profileData.getRawProfile());
            if (this.deviceEnabledStatus != null) {
                // This normalises the flag to a boolean string: "1" becomes "true", while "0" or
                // "01" becomes "false". A null value is left as null.
                this.deviceEnabledStatus = String.valueOf(this.deviceEnabledStatus.compareTo("1") == 0);
            }
        }
    }
}

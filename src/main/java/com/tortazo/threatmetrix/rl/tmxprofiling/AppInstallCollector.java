/*
 * Records the app's install and modify timestamps read from a raw profile and writes them into a
 * parameter map, blanking values that are out of order. loadFrom fills both fields only while both
 * are still zero, then calls validateTimes to reconcile them. addToMap later emits each one as a
 * decimal string, or as null when it is zero.
 */
package com.tortazo.threatmetrix.rl.tmxprofiling;

import java.util.Locale;
import java.util.Map;

public class AppInstallCollector extends Collector {
    public static final int MAX_TIME_SKEW = 300;
    private static final String TAG = LogHelper.getTag(AppInstallCollector.class);
    public long installTime;
    public long modifyTime;

    public AppInstallCollector(long flag) {
        super(flag);
    }

    /**
     * When install is later than modify, modify is always cleared, and install is also cleared if
     * it leads by 300 or more. For example, install 1000 and modify 800 (gap 200) keeps install
     * and zeroes modify, while install 1200 and modify 800 zeroes both. Equal times, or install
     * earlier than modify, are left untouched.
     */
    public void validateTimes() {
        if (this.installTime > this.modifyTime) {
            if (this.installTime - this.modifyTime >= 300) {
                LogHelper.Log.w(TAG,
                        "App install time is later than modify time: " + String.format(Locale.ENGLISH, "installTime[%d], modifyTime[%d]", this.installTime, this.modifyTime));
                this.installTime = 0;
            }
            this.modifyTime = 0;
        }
    }

    @Override
    public CollectorType getCollectorType() {
        return CollectorType.COLLECTOR_TYPE_APP_INSTALLATION;
    }

    @Override
    public void addToMap(Map<String, String> map) {
        if (map != null) {
            // Zero means unknown here, so the key is still put but with a null value.
            map.put(ParamKey.APP_INSTALLATION_TIME.getKey(),
                    this.installTime == 0 ? null : Long.toString(this.installTime));
            map.put(ParamKey.APP_MODIFICATION_TIME.getKey(),
                    this.modifyTime != 0 ? Long.toString(this.modifyTime) : null);
        }
    }

    @Override
    public void loadFrom(ProfileData profileData, Map<String, String> map) throws InterruptedException {
        // Reading happens only while both fields are zero, so repeated calls do not overwrite
        // loaded times unless validateTimes has cleared them both.
        if (profileData.getRawProfile() != null && this.installTime == 0 && this.modifyTime == 0) {
            this.installTime = DataEncoder.getInstallTime(profileData.getRawProfile());
            this.modifyTime = DataEncoder.getModifyTime(profileData.getRawProfile());
            validateTimes();
        }
    }
}

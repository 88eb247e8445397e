package com.tortazo.threatmetrix.rl.tmxprofiling;

import android.content.Context;
import android.telephony.TelephonyManager;

/** The SIM card and the phone's identity. */
public final class SimInfo {
    private static final String TAG = LogHelper.getTag(SimInfo.class);

    private SimInfo() {
    }

    private static TelephonyManager telephony(Context context) {
        Object service = context.getSystemService(Context.TELEPHONY_SERVICE);
        return service instanceof TelephonyManager ? (TelephonyManager) service : null;
    }

    public static boolean hasSim(Context context) {
        TelephonyManager telephonyManager = telephony(context);
        return telephonyManager != null && telephonyManager.getSimState() == TelephonyManager.SIM_STATE_READY;
    }

    /** The IMEI, or null where the app may not read it. */
    public static String getImei(Context context) {
        TelephonyManager telephonyManager = telephony(context);
        if (telephonyManager == null) {
            return null;
        }
        try {
            return telephonyManager.getImei();
        } catch (SecurityException | UnsupportedOperationException e) {
            LogHelper.Log.i(TAG, "No IMEI: " + e);
            return null;
        }
    }
}

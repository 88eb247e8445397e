package com.tortazo.threatmetrix.rl.tmxprofiling;

import android.content.Context;
import android.telephony.CellInfo;
import android.telephony.CellInfoGsm;
import android.telephony.CellInfoLte;
import android.telephony.TelephonyManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The SIM's operator and the serving cell. */
public final class Identifiers {
    private static final String TAG = LogHelper.getTag(Identifiers.class);

    private Identifiers() {
    }

    private static TelephonyManager telephony(Context context) {
        Object service = context.getSystemService(Context.TELEPHONY_SERVICE);
        return service instanceof TelephonyManager ? (TelephonyManager) service : null;
    }

    /** The SIM operator's code, name and country (those that are known). */
    public static Map<String, String> getTelephonyMap(Context context) {
        TelephonyManager telephonyManager = telephony(context);
        if (telephonyManager == null) {
            return null;
        }
        Map<String, String> map = new HashMap<>();
        putIfNotEmpty(map, "sim_operator", telephonyManager.getSimOperator());
        putIfNotEmpty(map, "sim_operator_name", telephonyManager.getSimOperatorName());
        putIfNotEmpty(map, "sim_country_iso", telephonyManager.getSimCountryIso());
        return map;
    }

    private static void putIfNotEmpty(Map<String, String> map, String key, String value) {
        if (StringUtils.isNotEmpty(value)) {
            map.put(key, value);
        }
    }

    /** The registered GSM or LTE cell as "gsm:cid,lac" or "lte:ci,tac"; null if none can be read. */
    public static String getCellText(Context context) {
        TelephonyManager telephonyManager = telephony(context);
        if (telephonyManager == null) {
            return null;
        }
        try {
            List<CellInfo> cells = telephonyManager.getAllCellInfo();
            if (cells == null) {
                return null;
            }
            for (CellInfo cell : cells) {
                if (!cell.isRegistered()) {
                    continue;
                }
                if (cell instanceof CellInfoLte) {
                    CellInfoLte lte = (CellInfoLte) cell;
                    return "lte:" + lte.getCellIdentity().getCi() + "," + lte.getCellIdentity().getTac();
                }
                if (cell instanceof CellInfoGsm) {
                    CellInfoGsm gsm = (CellInfoGsm) cell;
                    return "gsm:" + gsm.getCellIdentity().getCid() + "," + gsm.getCellIdentity().getLac();
                }
            }
        } catch (SecurityException e) {
            LogHelper.Log.i(TAG, "No cell info: " + e);
            ErrorReporter.report(e);
        }
        return null;
    }
}

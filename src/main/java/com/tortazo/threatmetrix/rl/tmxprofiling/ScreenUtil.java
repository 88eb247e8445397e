package com.tortazo.threatmetrix.rl.tmxprofiling;

import android.content.Context;
import android.os.PowerManager;

/** Whether the device is interactive (screen on). */
public final class ScreenUtil {
    private ScreenUtil() {
    }

    public static boolean isScreenOn(Context context) {
        Object service = context.getSystemService(Context.POWER_SERVICE);
        return !(service instanceof PowerManager) || ((PowerManager) service).isInteractive();
    }
}

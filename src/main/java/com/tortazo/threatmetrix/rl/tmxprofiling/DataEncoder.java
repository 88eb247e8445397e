package com.tortazo.threatmetrix.rl.tmxprofiling;

import android.app.admin.DevicePolicyManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.provider.Settings;

/** The device values that the install, encryption, advertising id and plugin collectors send. */
public final class DataEncoder {
    private static final String TAG = LogHelper.getTag(DataEncoder.class);

    private DataEncoder() {
    }

    /** The id sent when no advertising id was supplied: a hash of the device's Android id; null if none. */
    public static String encode(ProfileContext wrapper) {
        String androidId = Settings.Secure.getString(wrapper.context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return StringUtils.isEmpty(androidId) ? null : StringUtils.hashString(androidId);
    }

    private static PackageInfo packageInfo(ProfileContext wrapper) {
        try {
            return wrapper.context.getPackageManager().getPackageInfo(wrapper.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            LogHelper.Log.w(TAG, "Own package not found: {}", e.toString());
            return null;
        }
    }

    /** When the app was first installed, in seconds since the epoch; 0 if unknown. */
    public static long getInstallTime(ProfileContext wrapper) {
        PackageInfo info = packageInfo(wrapper);
        return info == null ? 0 : info.firstInstallTime / 1000;
    }

    /** When the app was last updated, in seconds since the epoch; 0 if unknown. */
    public static long getModifyTime(ProfileContext wrapper) {
        PackageInfo info = packageInfo(wrapper);
        return info == null ? 0 : info.lastUpdateTime / 1000;
    }

    /** DevicePolicyManager's storage encryption status (ENCRYPTION_STATUS_*). */
    public static int getEncryptionStatus(ProfileContext wrapper) {
        Object service = wrapper.context.getSystemService(Context.DEVICE_POLICY_SERVICE);
        return service instanceof DevicePolicyManager
                ? ((DevicePolicyManager) service).getStorageEncryptionStatus()
                : DevicePolicyManager.ENCRYPTION_STATUS_UNSUPPORTED;
    }

    /** The developer-options setting ("1" when on); null if it was never set. */
    public static String getDeviceEnabledStatus(ProfileContext wrapper) {
        return Settings.Global.getString(wrapper.context.getContentResolver(),
                Settings.Global.DEVELOPMENT_SETTINGS_ENABLED);
    }

    /** The class the main thread was started from when that is not the platform's own: a hooking plugin. */
    public static String encodeValue(ProfileContext wrapper) {
        return DeviceInfo.getMainClassName();
    }
}

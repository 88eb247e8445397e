package com.tortazo.threatmetrix.rl.tmxprofiling;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.SystemClock;
import android.provider.Settings;

import java.io.File;

/** The platform facts the device profile reads: versions, build values, permissions, the app's own package. */
public final class Timing {
    private Timing() {
    }

    public static final class Versions {
        public static final class Current {
            public static final int SDK_INT = Build.VERSION.SDK_INT;
        }

        /** Which connectivity probe reads the VPN state on which SDK level. */
        public static final class Ranges {
            public static final int LEGACY_MIN = Build.VERSION_CODES.LOLLIPOP;
            public static final int LEGACY_MAX = Build.VERSION_CODES.LOLLIPOP_MR1;
            public static final int VPN = Build.VERSION_CODES.M;
            public static final int MODERN_MIN = Build.VERSION_CODES.N;
        }
    }

    /** Build values that path rules and the network name compare with. */
    public static final class Keys {
        public static final String TYPE_A = Build.TAGS;
        public static final int TYPE_B = Build.VERSION.SDK_INT;
        public static final String TYPE_C = Build.MANUFACTURER;
        public static final String TYPE_D = Build.PRODUCT;
        public static final String TYPE_E = Build.HARDWARE;
        public static final String TYPE_G = Build.MODEL;
        public static final String PART_A = Build.MODEL;
        public static final String PART_B = Build.MANUFACTURER;
        public static final String PART_C = Build.BRAND;
        public static final String PART_D = Build.DEVICE;

        public static final class Sdk {
            public static final int SDK_INT = Build.VERSION.SDK_INT;
            public static final String TYPE_F = Build.BRAND;
            public static final String PART_E = Build.VERSION.RELEASE;
        }

        public static final class Thresholds {
            /** From here build.prop can't be read by apps. */
            public static final int LIMIT_A = Build.VERSION_CODES.N;
            /** From here the proxy comes from ConnectivityManager and neighbouring cells are gone. */
            public static final int LIMIT_B = Build.VERSION_CODES.Q;
            /** From here PowerManager tells whether the device is interactive. */
            public static final int LIMIT_C = Build.VERSION_CODES.KITKAT_WATCH;
        }
    }

    public static final class Modes {
        public static final int MODE_DEFAULT = 0;
        /** An executable of that name is on the PATH. */
        public static final int MODE_PATH = 1;
    }

    public static final class Boot {
        public static long getStartTimeMillis() {
            return System.currentTimeMillis() - SystemClock.elapsedRealtime();
        }
    }

    public static final class Screen {
        /** Before LIMIT_C the screen state is read from the deprecated PowerManager.isScreenOn. */
        public static boolean needsCheck() {
            return Versions.Current.SDK_INT < Keys.Thresholds.LIMIT_C;
        }
    }

    public static final class Target {
        public static int getTargetSdk(Context context) {
            return context.getApplicationInfo().targetSdkVersion;
        }
    }

    public static final class Resolver {
        public static String getSetting(ContentResolver resolver, String name) {
            String value = Settings.Secure.getString(resolver, name);
            return value != null ? value : Settings.Global.getString(resolver, name);
        }

        public static String getSettingSafe(ContentResolver resolver, String name) {
            try {
                return getSetting(resolver, name);
            } catch (RuntimeException e) {
                return null;
            }
        }
    }

    public static final class Prefs {
        public static long getLong(SharedPreferences prefs, String key, long defaultValue) {
            return prefs.getLong(key, defaultValue);
        }

        public static SharedPreferences.Editor edit(SharedPreferences prefs) {
            return prefs.edit();
        }

        public static void putLong(String key, long value, SharedPreferences.Editor editor) {
            editor.putLong(key, value);
        }
    }

    /** The app's own package. */
    public static final class AppInfo {
        private final Context context;
        private final ApplicationInfo info;

        public AppInfo(ProfileContext wrapper) {
            this.context = wrapper.context;
            this.info = context.getApplicationInfo();
        }

        public String getAppName() {
            CharSequence label = info.loadLabel(context.getPackageManager());
            return label != null ? label.toString() : context.getPackageName();
        }

        public String getSourceDir() {
            return info.sourceDir;
        }

        public int getUid() {
            return info.uid;
        }

        public String getPackageName() {
            return context.getPackageName();
        }

        public int getFlags() {
            return info.flags;
        }
    }

    /** The version of an installed package: its code (-1 when not installed) and name. */
    public static final class Probe {
        private int statusA = -1;
        private String statusB;

        public Probe(Context context, String appName, int mode) {
            try {
                PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), mode);
                statusA = packageInfo.versionCode;
                statusB = packageInfo.versionName;
            } catch (PackageManager.NameNotFoundException e) {
                LogHelper.Log.i(LogHelper.getTag(Probe.class), appName + " not found");
            }
        }

        public int getStatusA() {
            return statusA;
        }

        public String getStatusB() {
            return statusB;
        }
    }

    public static final class PermCheck {
        private final Context context;

        public PermCheck(Context context) {
            this.context = context;
        }

        public boolean checkPermission(String permission, String packageName) {
            return context.getPackageManager().checkPermission(permission, packageName) == PackageManager.PERMISSION_GRANTED;
        }

        public boolean checkMode(String command, int mode) {
            if (mode != Modes.MODE_PATH || StringUtils.isEmpty(command)) {
                return false;
            }
            String path = System.getenv("PATH");
            if (path == null) {
                return false;
            }
            for (String dir : path.split(File.pathSeparator)) {
                if (new File(dir, command).exists()) {
                    return true;
                }
            }
            return false;
        }
    }

    /** The permissions of the app that the profile is being collected for (bound by the collectors). */
    public static final class Perms {
        private static volatile Context context;

        public static void bind(Context appContext) {
            context = appContext;
        }

        private static boolean granted(String permission) {
            Context c = context;
            return c != null && c.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
        }

        public static boolean hasPhoneState() {
            return granted(Manifest.permission.READ_PHONE_STATE);
        }

        public static boolean hasPhoneStateAlt() {
            Context c = context;
            return c != null && new PermCheck(c).checkPermission(Manifest.permission.READ_PHONE_STATE, c.getPackageName());
        }

        public static boolean hasFineLocation() {
            return granted(Manifest.permission.ACCESS_FINE_LOCATION);
        }

        public static boolean hasCoarseLocation() {
            return granted(Manifest.permission.ACCESS_COARSE_LOCATION);
        }
    }
}

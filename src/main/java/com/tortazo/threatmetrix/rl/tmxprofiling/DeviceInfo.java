/*
 * Gathers device, app, telephony, storage, locale, battery, permission and clone signals from the
 * Android runtime and returns them as strings, numbers or maps for profiling. Nearly every literal
 * (file paths, settings keys, map keys, separators and log text) is built at run time by
 * StringDecoder from XOR'd character pairs, so the code shows structure but not values. Methods
 * are static and mostly independent, taking a ProfileContext only for its Context. A few chain
 * together: getApkSize and getDataSize fall back to getFirstRunTime, which keeps its value in
 * shared preferences; readSystemInfo, readMiscInfo and collectPaths use readKeyValueFile, and
 * collectPaths also uses readSystemProperty through the reflected GET_PROPERTY method.
 * getNetworkInfoText fills one map through addCellDetails and addNeighboringCells before
 * formatMapIfComplete decides whether to return it.
 */
package com.tortazo.threatmetrix.rl.tmxprofiling;

import android.bluetooth.BluetoothAdapter;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.BatteryManager;
import android.os.Environment;
import android.os.Looper;
import android.os.PowerManager;
import android.provider.Settings;
import android.telephony.CellLocation;
import android.telephony.NeighboringCellInfo;
import android.telephony.TelephonyManager;
import android.telephony.cdma.CdmaCellLocation;
import android.telephony.gsm.GsmCellLocation;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Has only static members and static final fields, all computed once during class initialisation;
 * an exception thrown while computing them surfaces as an ExceptionInInitializerError on the first
 * use of any member.
 */
public class DeviceInfo {

    /**
     * Assembled at class load by StringDecoder.decodePair from an empty base and three XOR'd
     * characters; each (char) cast keeps only the low 16 bits of the XOR with the key value, which
     * is the input the decoder receives.
     */
    public static final String KEY_B = StringDecoder.decodePair("",
            (char) (0xd6e95e42 ^ KeyA.key()),
            (char) (0xd6e95ef6 ^ KeyA.key()),
            (char) (0x4c847f86 ^ KeyC.key()));

    private static final String KEY_C = StringDecoder.decodeChar("",
            (char) (0x38a97488 ^ KeyB.key()),
            (char) (0x4c847f80 ^ KeyC.key()));

    private static final String KEY_D = StringDecoder.decodePair("",
            (char) (0xd6e95eb4 ^ KeyA.key()),
            (char) (0xd6e95e15 ^ KeyA.key()),
            (char) (0x38a97419 ^ KeyB.key()));

    private static final String KEY_A = StringDecoder.decodeChar("",
            (char) (0xd6e95eac ^ KeyA.key()),
            (char) (0x38a9741a ^ KeyB.key()));

    /**
     * Shared by every log call in this class and exposed through getTag, so StatusJson logs under
     * the same tag.
     */
    private static final String TAG = LogHelper.getTag(DeviceInfo.class);

    /**
     * Looked up once through ReflectionHelper on the class it resolves for SYSTEM_PROPERTIES, by a
     * decoded method name and a single String parameter; readSystemProperty invokes it statically
     * with a key.
     */
    private static final Method GET_PROPERTY = ReflectionHelper.findMethod(
            ReflectionHelper.loadClass(ReflectionHelper.ReflectedClass.SYSTEM_PROPERTIES),
            StringDecoder.decodePair("",
                    (char) (0x8120e6d6 ^ KeyD.key()),
                    (char) (0x8120e6a3 ^ KeyD.key()),
                    (char) (0x4c847f80 ^ KeyC.key())),
            String.class);

    /**
     * Reads one decoded setting through Timing.Resolver.getSettingSafe and returns true only when
     * it is non-null and exactly equal to a second decoded value; a missing setting gives false.
     */
    public static boolean isSettingEnabled(ProfileContext profileContext) {
        String settingSafe = Timing.Resolver.getSettingSafe(profileContext.context.getContentResolver(), StringDecoder.decodeChar("",
                (char) (0x4c847fe0 ^ KeyC.key()),
                (char) (0xd6e95efd ^ KeyA.key())));

        return settingSafe != null &&
                settingSafe.equals(StringDecoder.decodePair("",
                        (char) (0xd6e95ea6 ^ KeyA.key()),
                        (char) (0x4c847f02 ^ KeyC.key()),
                        (char) (0xd6e95efc ^ KeyA.key())));
    }

    /**
     * Unwraps the Context and leaves the SIM check to SimInfo.
     */
    public static boolean hasSim(ProfileContext profileContext) {
        return SimInfo.hasSim(profileContext.context);
    }

    /**
     * Returns whatever SimInfo.getImei reports for the same Context, with no caching or filtering
     * here.
     */
    public static String getImei(ProfileContext profileContext) {
        return SimInfo.getImei(profileContext.context);
    }

    /**
     * Measures the installed package file at sourceDir through getPathSize; a zero size, which
     * getPathSize also returns for a null path, switches to getFirstRunTime, so callers get bytes
     * normally and epoch seconds in the fallback case.
     */
    public static long getApkSize(ProfileContext profileContext) throws InterruptedException {
        long size = getPathSize(profileContext.context.getApplicationInfo().sourceDir);
        // Zero is the only value treated as a failed measurement; any positive size is returned as
        // is.
        if (size == 0) {
            size = getFirstRunTime(profileContext);
        }

        return size;
    }

    /**
     * Builds language, a decoded separator, then country from the default Locale; getLanguage and
     * getCountry return empty strings rather than null when unset, so a language-only locale still
     * gets the separator appended after the language.
     */
    public static String getLocaleTag() {
        Locale locale = Locale.getDefault();
        StringBuilder returnVal = new StringBuilder();
        String getLocale = locale.getLanguage();
        if (getLocale != null) {
            returnVal.append(getLocale);
            getLocale = locale.getCountry();
            if (getLocale != null) {
                returnVal.append(StringDecoder.decodePair("",
                        (char) (0xd6e95ebf ^ KeyA.key()),
                        (char) (0x38a974dd ^ KeyB.key()),
                        (char) (0x38a9741a ^ KeyB.key())));

                returnVal.append(getLocale);
            }
        }
        return returnVal.toString();
    }

    /**
     * Same assembly as getLocaleTag but with a different decoded separator, so the two results
     * differ only in the joining text.
     */
    public static String getLocaleString() {
        Locale locale = Locale.getDefault();
        StringBuilder returnVal = new StringBuilder();
        String getLocale = locale.getLanguage();
        if (getLocale != null) {
            returnVal.append(getLocale);
            getLocale = locale.getCountry();
            if (getLocale != null) {
                returnVal.append(StringDecoder.decodeChar("",
                        (char) (0x38a9744e ^ KeyB.key()),
                        (char) (0xd6e95eff ^ KeyA.key())));

                returnVal.append(getLocale);
            }
        }
        return returnVal.toString();
    }

    /**
     * Reads one decoded file as key/value lines, keeping just the single decoded key placed in the
     * filter set; a missing or unreadable file yields an empty map.
     */
    public static Map<String, String> readSystemInfo() {
        Set<String> filterKeys = new HashSet<>();
        Collections.addAll(filterKeys,
                StringDecoder.decodePair("",
                        (char) (0x38a9741b ^ KeyB.key()),
                        (char) (0x4c847f14 ^ KeyC.key()),
                        (char) (0x8120e61a ^ KeyD.key())));

        // The first argument is the file path and the last the separator passed on to
        // StringUtils.splitAndTrim for every line.
        Map<String, String> pairs = readKeyValueFile(
                StringDecoder.decodeChar("",
                        (char) (0x38a97457 ^ KeyB.key()),
                        (char) (0x38a97418 ^ KeyB.key())),
                filterKeys,
                StringDecoder.decodePair("",
                        (char) (0xd6e95e5d ^ KeyA.key()),
                        (char) (0x8120e686 ^ KeyD.key()),
                        (char) (0x38a97419 ^ KeyB.key())));

        // The debug marker and the info line are separate calls; only the info line carries the
        // map contents.
        LogHelper.d(TAG,
                StringDecoder.decodePair("",
                        (char) (0x38a97439 ^ KeyB.key()),
                        (char) (0xd6e95e89 ^ KeyA.key()),
                        (char) (0x4c847f84 ^ KeyC.key())));

        LogHelper.Log.i(TAG,
                StringDecoder.decodeChar("",
                        (char) (0x38a97410 ^ KeyB.key()),
                        (char) (0x4c847f82 ^ KeyC.key())) + pairs);

        return pairs;
    }

    /**
     * Same pattern as readSystemInfo but with three filter keys and a different file and
     * separator.
     */
    public static Map<String, String> readMiscInfo() {
        final List<String> keys = new ArrayList<>();
        Collections.addAll(keys,
                StringDecoder.decodeChar("",
                        (char) (0x4c847fa0 ^ KeyC.key()),
                        (char) (0x38a97419 ^ KeyB.key())),
                StringDecoder.decodeChar("",
                        (char) (0x38a97454 ^ KeyB.key()),
                        (char) (0x8120e61b ^ KeyD.key())),
                StringDecoder.decodePair("",
                        (char) (0x38a97418 ^ KeyB.key()),
                        (char) (0x8120e699 ^ KeyD.key()),
                        (char) (0x38a97418 ^ KeyB.key())));

        // The list is copied into a HashSet so readKeyValueFile can test each key in constant
        // time; if two decoded keys coincided, the set would hold one entry.
        Set<String> filters = new HashSet<>(keys);
        Map<String, String> values = readKeyValueFile(
                StringDecoder.decodeChar("",
                        (char) (0x8120e622 ^ KeyD.key()),
                        (char) (0x8120e61c ^ KeyD.key())),
                filters,
                StringDecoder.decodePair("",
                        (char) (0x8120e6ff ^ KeyD.key()),
                        (char) (0x38a97489 ^ KeyB.key()),
                        (char) (0xd6e95efa ^ KeyA.key())));

        LogHelper.d(TAG,
                StringDecoder.decodePair("",
                        (char) (0x4c847f0a ^ KeyC.key()),
                        (char) (0x38a974e2 ^ KeyB.key()),
                        (char) (0x38a9741f ^ KeyB.key())));

        LogHelper.Log.i(TAG,
                StringDecoder.decodePair("",
                        (char) (0x8120e635 ^ KeyD.key()),
                        (char) (0x8120e68b ^ KeyD.key()),
                        (char) (0x8120e61e ^ KeyD.key())) + values);

        return values;
    }

    /**
     * Reads the first line of each of count numbered files and joins them with a decoded
     * separator; files that do not exist are skipped, and count of zero or less returns an empty
     * string.
     */
    public static String readFileLines(int count) {
        StringBuilder sb = new StringBuilder();

        for (int i = 0; i < count; ++i) {
            String line = null;
            // The path is a decoded prefix, the loop index, then a decoded suffix, so count 3
            // probes indexes 0, 1 and 2 in that order.
            File devFile = new File(StringDecoder.decodePair("",
                    (char) (0xd6e95efb ^ KeyA.key()),
                    (char) (0x38a97461 ^ KeyB.key()),
                    (char) (0x4c847f82 ^ KeyC.key())) + i +
                    StringDecoder.decodePair("",
                            (char) (0x38a9746c ^ KeyB.key()),
                            (char) (0x8120e667 ^ KeyD.key()),
                            (char) (0xd6e95efd ^ KeyA.key())));
            boolean fileExists = devFile.exists();

            // Only a single-file request gets the fixed alternate path when the indexed file is
            // missing; with count 2 or more, absent files are simply skipped.
            if (count == 1 && !fileExists) {
                devFile = new File(StringDecoder.decodeChar("",
                        (char) (0x8120e6dd ^ KeyD.key()),
                        (char) (0x4c847f81 ^ KeyC.key())));

                fileExists = devFile.exists();
            }

            if (fileExists) {
                // Only the first line is read; try-with-resources closes the reader even when
                // readLine fails.
                try (BufferedReader reader = new BufferedReader(new FileReader(devFile))) {
                    line = reader.readLine();
                } catch (IOException e) {
                    // A read failure substitutes a decoded placeholder for the line, so the file
                    // still occupies a slot in the output.
                    line = StringDecoder.decodePair(" ",
                            (char) (0x38a97471 ^ KeyB.key()),
                            (char) (0x8120e6c8 ^ KeyD.key()),
                            (char) (0x38a97419 ^ KeyB.key()));

                    LogHelper.Log.e(TAG, StringDecoder.decodePair("",
                            (char) (0xd6e95eef ^ KeyA.key()),
                            (char) (0x8120e6cf ^ KeyD.key()),
                            (char) (0x4c847f83 ^ KeyC.key())) + i, e);
                }

                // The separator goes before every existing file except while nothing has been
                // written yet; with files 0 and 2 present and lines "a" and "c", the result is
                // "a", separator, "c".
                if (sb.length() > 0) {
                    sb.append(StringDecoder.decodeChar("",
                            (char) (0x4c847f90 ^ KeyC.key()),
                            (char) (0x4c847f85 ^ KeyC.key())));
                }
                // An empty file gives a null line, which adds a separator when text precedes it
                // but no text of its own; as the first file it adds nothing, so the next file gets
                // no leading separator.
                if (line != null) {
                    sb.append(line);
                }
            }
        }

        return sb.toString();
    }

    /**
     * Prefers the platform's count; a zero or negative result falls back to
     * Runtime.availableProcessors, which the JVM reports as at least 1.
     */
    public static int getCpuCount() {
        int count = Platform.get().getCpuCount();

        if (count <= 0) {
            Runtime runtime = Runtime.getRuntime();
            count = runtime.availableProcessors();
        }

        return count;
    }

    /**
     * Subtracts the boot start time from the wall clock and truncates to whole seconds, so 125,999
     * ms gives 125; a change to the system clock shifts the result.
     */
    public static long getUptimeSeconds() {
        long elapsedTime = (System.currentTimeMillis() - Timing.Boot.getStartTimeMillis()) / 1000L;

        LogHelper.d(TAG,
                StringDecoder.decodePair("",
                        (char) (0x8120e617 ^ KeyD.key()),
                        (char) (0xd6e95ef0 ^ KeyA.key()),
                        (char) (0x4c847f83 ^ KeyC.key())));

        LogHelper.Log.i(TAG,
                StringDecoder.decodeChar("",
                        (char) (0x4c847f74 ^ KeyC.key()),
                        (char) (0x38a9741d ^ KeyB.key())) + elapsedTime);

        return elapsedTime;
    }

    /**
     * Reports total bytes of the data partition, reduced to whole MiB and then to a multiple of
     * 10; either count or size being zero leaves 0.
     */
    public static long getStorageTotal() {
        long storageTotal = 0;
        StatFsReader storageStats = new StatFsReader(Environment.getDataDirectory().getPath());

        long blockCount = storageStats.getBlockCount();
        long blockSize = storageStats.getBlockSize();
        // Example: 1,000,000 blocks of 4096 bytes give 4,096,000,000; the shift pair yields 3906
        // MiB, or 4,095,737,856 bytes, and the last step makes it 4,095,737,850.
        if (blockCount != 0 && blockSize != 0) {
            storageTotal = blockCount * blockSize;                  // bytes
            storageTotal = (storageTotal >> 20) << 20;          // drop the part below 1 MiB
            storageTotal = (storageTotal / 10) * 10;            // round down to a multiple of 10
        }

        LogHelper.d(TAG,
                StringDecoder.decodeChar("",
                        (char) (0x38a9744f ^ KeyB.key()),
                        (char) (0x8120e61b ^ KeyD.key())));

        LogHelper.Log.i(TAG,
                StringDecoder.decodePair("",
                        (char) (0xd6e95e73 ^ KeyA.key()),
                        (char) (0x38a97429 ^ KeyB.key()),
                        (char) (0x8120e618 ^ KeyD.key())) + storageTotal);

        return storageTotal;
    }

    /**
     * Available blocks times block size with no rounding, unlike getStorageTotal;
     * getNetworkDetails turns this into GiB.
     */
    public static long getStorageFreeBytes() {
        StatFsReader storageStats = new StatFsReader(Environment.getDataDirectory().getPath());
        long freeBytes = storageStats.getAvailableBlocks() * storageStats.getBlockSize();
        return freeBytes;
    }

    /**
     * Joins the app name, the probe's string status, its integer status and the platform device id
     * with decoded separators, substituting a decoded placeholder for any null part.
     */
    public static String getDeviceFingerprint(ProfileContext profileContext) {
        StringDecoder.decodeChar("",
                (char) (0x4c847f6a ^ KeyC.key()),
                (char) (0x8120e619 ^ KeyD.key()));
        String result = null;

        // AppInfo supplies the name that both prefixes the result and configures the Probe, so the
        // probe reads the status of this same app in MODE_DEFAULT.
        String appName = (new Timing.AppInfo(profileContext)).getAppName();
        Timing.Probe security = new Timing.Probe(profileContext.context, appName, Timing.Modes.MODE_DEFAULT);
        int status = security.getStatusA();
        String value = security.getStatusB();
        StringBuilder sb = new StringBuilder();
        sb.append(appName);
        sb.append(StringDecoder.decodeChar("",
                (char) (0xd6e95e97 ^ KeyA.key()),
                (char) (0xd6e95efb ^ KeyA.key())));

        // A null string status becomes a decoded placeholder so the field count in the result
        // stays fixed.
        if (value == null)
            value = StringDecoder.decodeChar("",
                    (char) (0x4c847f7e ^ KeyC.key()),
                    (char) (0x38a9741b ^ KeyB.key()));

        sb.append(value);
        sb.append(StringDecoder.decodeChar("",
                (char) (0x38a9746c ^ KeyB.key()),
                (char) (0x4c847f8b ^ KeyC.key())));

        // -1 marks an unavailable integer status and is replaced by a decoded placeholder; any
        // other value appears in decimal, so 3 contributes "3".
        value = status == -1 ? StringDecoder.decodeChar("",
                (char) (0x8120e62b ^ KeyD.key()),
                (char) (0x38a97419 ^ KeyB.key())) : Integer.toString(status);

        sb.append(value);
        // The device id comes from Platform rather than TelephonyManager; null is again replaced
        // by a placeholder before appending.
        value = Platform.get().getDeviceId();
        sb.append(StringDecoder.decodeChar("",
                (char) (0x4c847f6d ^ KeyC.key()),
                (char) (0x4c847f83 ^ KeyC.key())));

        if (value == null)
            value = StringDecoder.decodeChar("",
                    (char) (0xd6e95e5a ^ KeyA.key()),
                    (char) (0xd6e95ef6 ^ KeyA.key()));

        sb.append(value);
        result = sb.toString();

        LogHelper.d(TAG,
                StringDecoder.decodeChar("",
                        (char) (0x38a974ca ^ KeyB.key()),
                        (char) (0x8120e61a ^ KeyD.key())));

        LogHelper.Log.i(TAG,
                StringDecoder.decodePair("",
                        (char) (0x38a9746f ^ KeyB.key()),
                        (char) (0xd6e95e3c ^ KeyA.key()),
                        (char) (0x8120e61e ^ KeyD.key())) + result);

        return result;
    }

    /**
     * Picks two decoded entries from the map; an empty map returns null, and the map itself must
     * not be null.
     */
    public static String formatCell(Map<String, String> matches) {
        String returnVal = null;
        if (!matches.isEmpty()) {
            String primary = matches.get(StringDecoder.decodePair("",
                    (char) (0x38a97443 ^ KeyB.key()),
                    (char) (0x4c847f68 ^ KeyC.key()),
                    (char) (0x4c847f84 ^ KeyC.key())));
            String secondary = matches.get(StringDecoder.decodeChar("",
                    (char) (0x8120e6df ^ KeyD.key()),
                    (char) (0xd6e95efa ^ KeyA.key())));

            // Both present gives secondary, separator, primary; one present gives that one alone;
            // neither present gives null.
            if (primary != null && secondary != null) {
                returnVal = secondary + StringDecoder.decodeChar("",
                        (char) (0x4c847f38 ^ KeyC.key()),
                        (char) (0xd6e95efb ^ KeyA.key())) + primary;
            } else if (primary != null) {
                returnVal = primary;
            } else {
                returnVal = secondary;
            }
        }

        return returnVal;
    }

    /**
     * Same measurement and fallback as getApkSize but for the app's data directory; a zero size
     * returns getFirstRunTime's epoch seconds instead.
     */
    public static long getDataSize(ProfileContext profileContext) throws InterruptedException {
        long dataSize = DeviceInfo.getPathSize(profileContext.context.getApplicationInfo().dataDir);

        if (dataSize == 0) {
            dataSize = DeviceInfo.getFirstRunTime(profileContext);
        }

        return dataSize;
    }

    /**
     * Returns a host and port pair or null; on SDK versions at or above LIMIT_B, a non-null answer
     * from ExtraProbe is returned before the JVM proxy properties are consulted.
     */
    public static String getBuildProperty(ProfileContext profileContext) {
        String result = null;

        if (Timing.Keys.Sdk.SDK_INT >= Timing.Keys.Thresholds.LIMIT_B) {
            result = ExtraProbe.getValue(profileContext);
            if (result != null)
                return result;
        }

        String host = null;
        String version = null;

        try {
            // These are the standard JVM proxy properties; the null default means an unset
            // property gives null rather than an empty string.
            host = System.getProperty("http.proxyHost", null);

            version = System.getProperty("http.proxyPort", null);

            if (StringUtils.isNotEmpty(host) && StringUtils.isNotEmpty(version)) {
                LogHelper.Log.i(TAG,
                        StringDecoder.decodeChar("",
                                (char) (0x8120e63c ^ KeyD.key()),
                                (char) (0x4c847f81 ^ KeyC.key())) + host +
                                StringDecoder.decodeChar("",
                        (char) (0xd6e95e09 ^ KeyA.key()),
                        (char) (0x4c847f81 ^ KeyC.key())) + version);

                // The pair is rejected when the port equals one decoded value, the host equals
                // another ignoring case, or isLocalHost reports it as local, which includes names
                // that cannot be resolved.
                if (!StringDecoder.decodeChar("",
                        (char) (0x4c847f87 ^ KeyC.key()),
                        (char) (0xd6e95efb ^ KeyA.key())).equals(version) &&
                        !StringDecoder.decodeChar("",
                                (char) (0x4c847f08 ^ KeyC.key()),
                                (char) (0x8120e61d ^ KeyD.key())).equalsIgnoreCase(host) &&
                        !isLocalHost(host)) {
                    // Result is host, a decoded separator, then port, e.g. a host "h" and port
                    // "8080" become "h", separator, "8080".
                    result = host + StringDecoder.decodeChar("",
                            (char) (0x8120e616 ^ KeyD.key()),
                            (char) (0x8120e619 ^ KeyD.key())) + version;
                } else {
                    LogHelper.Log.i(TAG,
                            StringDecoder.decodeChar("",
                                    (char) (0x38a97400 ^ KeyB.key()),
                                    (char) (0xd6e95ef9 ^ KeyA.key())));
                }
            }
        } catch (SecurityException se) {
            // A SecurityException from reading properties is logged and result stays null; an
            // ExtraProbe result was already returned earlier.
            LogHelper.Log.e(TAG,
                    StringDecoder.decodeChar("",
                            (char) (0x4c847f79 ^ KeyC.key()),
                            (char) (0x38a9741c ^ KeyB.key())));
        }
        return result;
    }

    /**
     * Defaults to true, so any path that cannot check, or fails while checking, reports the screen
     * as on.
     */
    public static boolean isScreenOn(ProfileContext profileContext) {
        Context context = profileContext.context;
        boolean isScreenOn = true;

        if (Timing.Keys.Sdk.SDK_INT >= Timing.Keys.Thresholds.LIMIT_C) {
            // Newer SDK levels, at or above LIMIT_C, delegate to ScreenUtil; older ones query
            // PowerManager only when Timing.Screen.needsCheck allows it.
            isScreenOn = ScreenUtil.isScreenOn(context);
        } else if (Timing.Screen.needsCheck()) {
            try {
                // The service is fetched by a decoded name and kept as Object; the instanceof test
                // below guards the cast when the name does not map to a PowerManager.
                Object systemService = context.getSystemService(StringDecoder.decodeChar("",
                        (char) (0x4c847f39 ^ KeyC.key()),
                        (char) (0xd6e95efd ^ KeyA.key())));

                if (systemService instanceof PowerManager) {
                    isScreenOn = ((PowerManager) systemService).isScreenOn();
                }
            } catch (SecurityException e) {
                // Permission failures are logged and also passed to ErrorReporter; other
                // exceptions are only logged, and both keep the true default.
                LogHelper.Log.i(TAG,
                        StringDecoder.decodeChar("",
                                (char) (0xd6e95e48 ^ KeyA.key()),
                                (char) (0x38a97419 ^ KeyB.key())) + e.toString());

                ErrorReporter.report(e);
            } catch (Exception e) {
                LogHelper.Log.e(TAG, e.toString());
            }
        }

        return isScreenOn;
    }

    /**
     * Returns a stored epoch-seconds value from private shared preferences, creating one from the
     * current time when none is found; may throw InterruptedException.
     */
    public static long getFirstRunTime(ProfileContext profileContext) throws InterruptedException {
        Context context = profileContext.context;
        SharedPreferences prefs = context.getSharedPreferences(StringDecoder.decodePair("",
                (char) (0x8120e675 ^ KeyD.key()),
                (char) (0x4c847f7c ^ KeyC.key()),
                (char) (0xd6e95efc ^ KeyA.key())), Context.MODE_PRIVATE);
        long isTime = 0;

        try {
            // Timing.Prefs.getLong returns 0 when nothing is stored, and 0 is the marker for "not
            // yet recorded" below.
            isTime = Timing.Prefs.getLong(prefs, StringDecoder.decodeChar("",
                    (char) (0xd6e95ebc ^ KeyA.key()),
                    (char) (0x4c847f8b ^ KeyC.key())), 0L);
            // Thread.interrupted clears the interrupt flag as it reads it, so the flag is
            // converted into an InterruptedException instead of being left set.
            if (Thread.interrupted()) {
                throw new InterruptedException();
            }
        } catch (ClassCastException e) {
            // A stored value of another type raises ClassCastException; it is logged and isTime
            // stays 0, so a fresh timestamp is created.
            LogHelper.Log.i(TAG,
                    StringDecoder.decodeChar("",
                            (char) (0x8120e635 ^ KeyD.key()),
                            (char) (0x38a9741e ^ KeyB.key())));
        }

        // Creation happens whenever the read produced 0, including after a type mismatch.
        if (isTime == 0) {
            LogHelper.Log.i(TAG,
                    StringDecoder.decodeChar("",
                            (char) (0x4c847fda ^ KeyC.key()),
                            (char) (0x38a97418 ^ KeyB.key())));

            isTime = System.currentTimeMillis() / 1000; // seconds since the epoch
            // The editor comes through Timing.Prefs and may be null, in which case the new
            // timestamp is returned but not written.
            SharedPreferences.Editor editor = Timing.Prefs.edit(prefs);

            if (editor != null) {
                Timing.Prefs.putLong(StringDecoder.decodePair("",
                        (char) (0x4c847f4d ^ KeyC.key()),
                        (char) (0x38a97468 ^ KeyB.key()),
                        (char) (0x8120e61d ^ KeyD.key())), isTime, editor);

                // apply commits in memory at once and writes to disk asynchronously, so the call
                // does not block on storage.
                editor.apply();
            }

        }

        LogHelper.Log.i(TAG,
                StringDecoder.decodeChar("",
                        (char) (0x8120e60e ^ KeyD.key()),
                        (char) (0x38a9741b ^ KeyB.key())) + isTime);

        return isTime;
    }

    /**
     * Finds the outermost frame of the main looper thread's stack and returns its simple class
     * name, or null when the stack is empty or that class matches either of two decoded names.
     */
    public static String getMainClassName() {
        String mainClass = null;
        // getStackTrace on another thread takes a snapshot of that thread; the last element is the
        // bottom of its call chain.
        final Thread mainThread = Looper.getMainLooper().getThread();
        final StackTraceElement[] stackTraceElements = mainThread.getStackTrace();

        if (stackTraceElements.length > 0) {
            // The last element is the frame that started the thread, not the code currently
            // running.
            mainClass = stackTraceElements[stackTraceElements.length - 1].getClassName();
            if (!mainClass.equals(StringDecoder.decodePair("",
                    (char) (0x38a97449 ^ KeyB.key()),
                    (char) (0x8120e6d7 ^ KeyD.key()),
                    (char) (0x8120e61a ^ KeyD.key()))) &&
                    !mainClass.equals(StringDecoder.decodePair("",
                            (char) (0xd6e95e48 ^ KeyA.key()),
                            (char) (0x38a974dc ^ KeyB.key()),
                            (char) (0x8120e618 ^ KeyD.key())))) {
                // Keeps text after the final dot, so a class "a.b.Main" becomes "Main"; a name
                // without a dot is kept whole.
                final int index = mainClass.lastIndexOf(".");

                if (index != -1) {
                    mainClass = mainClass.substring(index + 1);
                }
            } else {
                mainClass = null;
            }
        }

        return mainClass;
    }

    /**
     * Returns up to two entries: a charge level or a decoded placeholder, plus a charging label;
     * values mix Float and String, hence Map<String, Object>.
     */
    public static Map<String, Object> getBatteryInfo(ProfileContext profileContext) {
        Map<String, Object> map = new HashMap<>(2);

        String charging = null;
        IntentFilter ifilter = new IntentFilter(StringDecoder.decodeChar("",
                (char) (0x38a974e6 ^ KeyB.key()),
                (char) (0x8120e616 ^ KeyD.key())));

        // Passing a null receiver returns the current sticky broadcast for the decoded action
        // without registering anything, so nothing needs unregistering later.
        Intent batteryStatus = profileContext.context.registerReceiver(null, ifilter);
        // No sticky broadcast means an empty map rather than null.
        if (batteryStatus == null)
            return map;

        int status = batteryStatus.getIntExtra(StringDecoder.decodePair("",
                (char) (0xd6e95ea4 ^ KeyA.key()),
                (char) (0x38a9748b ^ KeyB.key()),
                (char) (0x38a9741b ^ KeyB.key())), -1);

        // Four platform statuses map to three decoded labels; a missing extra arrives as -1 and
        // takes the default label.
        switch (status) {
            case BatteryManager.BATTERY_STATUS_CHARGING:
                charging = StringDecoder.decodeChar("",
                        (char) (0x8120e647 ^ KeyD.key()),
                        (char) (0x8120e61d ^ KeyD.key()));
                break;
            case BatteryManager.BATTERY_STATUS_FULL:
                charging = StringDecoder.decodePair("",
                        (char) (0x8120e6e9 ^ KeyD.key()),
                        (char) (0x38a9742d ^ KeyB.key()),
                        (char) (0x8120e61f ^ KeyD.key()));
                break;
            case BatteryManager.BATTERY_STATUS_DISCHARGING:
            // Discharging and not charging fall through to share one label.
            case BatteryManager.BATTERY_STATUS_NOT_CHARGING:
                charging = StringDecoder.decodeChar("",
                        (char) (0xd6e95ec0 ^ KeyA.key()),
                        (char) (0x38a9741a ^ KeyB.key()));
                break;
            default:
                charging = StringDecoder.decodePair("",
                        (char) (0x38a97416 ^ KeyB.key()),
                        (char) (0xd6e95e8c ^ KeyA.key()),
                        (char) (0x8120e61b ^ KeyD.key()));
                break;
        }

        // Level defaults to -1 and scale to 100, so a missing level with the default scale gives
        // -0.01.
        int level = batteryStatus.getIntExtra(StringDecoder.decodeChar("",
                (char) (0x4c847fd5 ^ KeyC.key()),
                (char) (0x38a97417 ^ KeyB.key())), -1);

        int scale = batteryStatus.getIntExtra(StringDecoder.decodeChar("",
                (char) (0x8120e6a3 ^ KeyD.key()),
                (char) (0x38a9741b ^ KeyB.key())), 100);

        // A zero or negative scale would make the division meaningless, so a decoded placeholder
        // string is stored instead of a number.
        if (scale <= 0) {
            map.put(StringDecoder.decodeChar("",
                    (char) (0x38a974c5 ^ KeyB.key()),
                    (char) (0x4c847f80 ^ KeyC.key())), StringDecoder.decodePair("",
                            (char) (0x8120e666 ^ KeyD.key()),
                    (char) (0x38a97420 ^ KeyB.key()),
                    (char) (0xd6e95ef9 ^ KeyA.key())));
        } else {
            // The ratio is a fraction, not a percentage: level 45 with scale 100 stores 0.45.
            Float batteryPct = (float) level / scale;

            map.put(StringDecoder.decodeChar("",
                    (char) (0x8120e60c ^ KeyD.key()),
                    (char) (0x8120e618 ^ KeyD.key())), batteryPct);
        }

        map.put(StringDecoder.decodePair("",
                (char) (0x8120e614 ^ KeyD.key()),
                (char) (0x8120e67c ^ KeyD.key()),
                (char) (0x8120e61f ^ KeyD.key())), charging);

        return map;
    }

    /**
     * Reads a text file line by line and returns a map of the filtered keys to their values; a
     * null path or filter set, or a missing file, returns an empty map.
     */
    public static Map<String, String> readKeyValueFile(String fileName, Set<String> filterKeys, String kvSeparator) {
        Map<String, String> map = new HashMap<>();
        String line = null;
        List<String> entries = null;
        String key = null;
        String value = null;

        if (fileName != null && filterKeys != null) {
            File file = new File(fileName);

            if (file.exists()) {
                try (BufferedReader br = new BufferedReader(new FileReader(file))) {
                    while ((line = br.readLine()) != null) {
                        // Each line is split by StringUtils.splitAndTrim with the caller's
                        // separator; the first element becomes the key and the second, if any, the
                        // value.
                        entries = StringUtils.splitAndTrim(line, kvSeparator);

                        if (!entries.isEmpty()) {
                            key = entries.get(0).trim();

                            // Blank keys and keys outside the filter set are skipped; matching is
                            // exact and case-sensitive because it uses Set.contains.
                            if (key.length() == 0 || !filterKeys.contains(key)) {
                                continue;
                            }

                            // A key with no value element maps to an empty string, and elements
                            // after the second are dropped.
                            if (entries.size() > 1) {
                                value = entries.get(1).trim();
                            } else {
                                value = "";
                            }

                            // A key seen again on a later line overwrites the earlier value.
                            map.put(key, value);
                        }
                    }
                } catch (IOException e) {
                    // A read error is logged as a warning and the entries gathered before it are
                    // returned.
                    LogHelper.Log.w(TAG,
                            StringDecoder.decodePair("",
                                    (char) (0xd6e95e31 ^ KeyA.key()),
                                    (char) (0x8120e67b ^ KeyD.key()),
                                    (char) (0xd6e95eff ^ KeyA.key())), e.toString());
                }
            }
        }

        return map;
    }

    /**
     * Filters a list of prefixed entries: each entry's prefix selects a check, and entries that
     * pass are returned in sorted order along with platform-encoded codes; entries with an unknown
     * property key are held back and resolved after the main loop.
     */
    public static List<String> collectPaths(ProfileContext profileContext, List<String> paths) throws InterruptedException {
        List<String> results = new ArrayList<>();

        if (paths == null || paths.isEmpty())
            return results;

        // The entire input goes to Platform.encodeAll up front; its output is appended near the
        // end with a decoded prefix, independent of which entries pass.
        String[] dataArray = paths.toArray(new String[0]);
        String[] encoded = Platform.get().encodeAll(dataArray);
        // The value the second prefix is matched against with contains.
        String osCode = Timing.Keys.TYPE_A;
        // One PermCheck serves every entry of the third prefix.
        Timing.PermCheck permCheck = new Timing.PermCheck(profileContext.context);
        // keys that could not be checked directly, resolved after the loop
        Map<String, Map<String, String>> pendingKeys = new HashMap<>();
        boolean addResult = false;
        boolean deferred = false;
        int modeDenied = 0;       // number denied
        int i = 0;
        String value = null;

        // modeDenied counts entries that neither pass nor are deferred, except those skipped with
        // continue.
        for (i = 0; i < paths.size(); ++i) {
            value = paths.get(i);

            // isInterrupted does not clear the flag, so the caller still sees it set after this
            // throws.
            if (Thread.currentThread().isInterrupted())
                throw new InterruptedException();

            addResult = false;
            deferred = false;

            // First prefix: the whole entry is parsed as a URI and passes only if it has a scheme
            // and the File it names exists.
            if (value.startsWith(StringDecoder.decodeChar("",
                    (char) (0x4c847f54 ^ KeyC.key()),
                    (char) (0x4c847f85 ^ KeyC.key())))) {
                try {
                    URI fileURI = new URI(value);

                    if (fileURI.getScheme() != null) {
                        File file = new File(fileURI);
                        addResult = file.exists();
                    } else {
                        // A URI without a scheme is logged and counted as denied.
                        LogHelper.Log.i(TAG,
                                StringDecoder.decodePair("",
                                        (char) (0xd6e95eca ^ KeyA.key()),
                                        (char) (0x38a9747b ^ KeyB.key()),
                                        (char) (0x4c847f84 ^ KeyC.key())) + fileURI);
                    }
                } catch (URISyntaxException e) {
                    // An unparseable URI is logged and skipped by continue, so it is neither added
                    // nor counted as denied.
                    LogHelper.Log.e(TAG,
                            StringDecoder.decodeChar("",
                                    (char) (0x8120e61f ^ KeyD.key()),
                                    (char) (0x38a9741e ^ KeyB.key()))
                            , e);
                    continue;
                }
            }
            else if (value.startsWith(StringDecoder.decodeChar("",
                    (char) (0x8120e69d ^ KeyD.key()),
                    (char) (0x38a9741b ^ KeyB.key())))) {
                // Keeps everything after the first seven characters; an empty remainder fails,
                // otherwise the entry passes when osCode contains that text.
                String detail = value.substring(7);

                if (osCode == null || !StringUtils.isNotEmpty(detail)) {
                    addResult = false;
                } else {
                    addResult = osCode.contains(detail);
                }
            }
            else if(value.startsWith(StringDecoder.decodePair("",
                    (char) (0x38a974a1 ^ KeyB.key()),
                    (char) (0x8120e6c3 ^ KeyD.key()),
                    (char) (0x8120e61f ^ KeyD.key())))) {
                // Keeps everything after the first six characters and passes the rest to
                // PermCheck.checkMode in MODE_PATH.
                String command = value.substring(6);

                addResult = permCheck.checkMode(command, Timing.Modes.MODE_PATH);
            } else if(value.startsWith(StringDecoder.decodePair("",
                    (char) (0x4c847ffc ^ KeyC.key()),
                    (char) (0x4c847fd3 ^ KeyC.key()),
                    (char) (0x38a97418 ^ KeyB.key())))) {
                // Fourth prefix: the remainder after seven characters is a key and an expected
                // value split on a decoded separator.
                String tmp = value.substring(7);
                // The limit of 2 keeps any further separators inside the expected value.
                String[] result = tmp.split(StringDecoder.decodePair("",
                        (char) (0xd6e95e04 ^ KeyA.key()),
                        (char) (0x8120e61a ^ KeyD.key()),
                        (char) (0xd6e95ef8 ^ KeyA.key())), 2);

                // Without a separator there is no key/value pair; the entry is skipped without
                // being counted as denied.
                if (result.length < 2)
                    continue;

                // Starts as passing, and each known key below can clear it when its expected value
                // differs from the Timing.Keys field, compared ignoring case.
                addResult = true;
                String key = result[0];
                String valueToFind = result[1];

                if (key.equals(StringDecoder.decodePair("",
                        (char) (0x8120e678 ^ KeyD.key()),
                        (char) (0x4c847f35 ^ KeyC.key()),
                        (char) (0x4c847f85 ^ KeyC.key())))) {
                    if (!valueToFind.equalsIgnoreCase(Timing.Keys.Sdk.TYPE_F))
                        addResult = false;
                }

                else if (key.equals(StringDecoder.decodeChar("",
                        (char) (0x38a974a1 ^ KeyB.key()),
                        (char) (0x38a9741c ^ KeyB.key())))) {

                    if (!valueToFind.equalsIgnoreCase(String.valueOf(Timing.Keys.TYPE_B)))
                        addResult = false;
                }
                else if (key.equals(StringDecoder.decodePair("",
                        (char) (0x8120e698 ^ KeyD.key()),
                        (char) (0x4c847fa9 ^ KeyC.key()),
                        (char) (0xd6e95efb ^ KeyA.key())))) {
                    if (!valueToFind.equalsIgnoreCase(Timing.Keys.TYPE_C))
                        addResult = false;
                }
                else if (key.equals(StringDecoder.decodeChar("",
                        (char) (0xd6e95e6c ^ KeyA.key()),
                        (char) (0x8120e616 ^ KeyD.key())))) {
                    if (!valueToFind.equalsIgnoreCase(Timing.Keys.TYPE_A))
                        addResult = false;
                }
                else if (key.equals(StringDecoder.decodeChar("",
                        (char) (0x8120e665 ^ KeyD.key()),
                        (char) (0x38a9741f ^ KeyB.key())))) {
                    if (!valueToFind.equalsIgnoreCase(Timing.Keys.TYPE_G))
                        addResult = false;
                }
                else if (key.equals(StringDecoder.decodePair("",
                        (char) (0x4c847f47 ^ KeyC.key()),
                        (char) (0x38a97453 ^ KeyB.key()),
                        (char) (0x8120e61e ^ KeyD.key())))) {
                    // These last two known keys set the result explicitly in both branches rather
                    // than only clearing it.
                    if (valueToFind.equalsIgnoreCase(Timing.Keys.TYPE_E))
                        addResult = true;
                    else
                        addResult = false;
                }

                else if (key.equals(StringDecoder.decodePair("",
                        (char) (0x4c847f42 ^ KeyC.key()),
                        (char) (0x4c847feb ^ KeyC.key()),
                        (char) (0x38a9741f ^ KeyB.key())))) {
                    if (valueToFind.equalsIgnoreCase(Timing.Keys.TYPE_D))
                        addResult = true;
                    else
                        addResult = false;
                }
                else {
                    // An unrecognised key cannot be checked yet; the entry is stored under key
                    // then expected value, e.g. key K with value x maps K to {x: original entry}.
                    addResult = false;

                    // Entries sharing a key collect in one inner map; a repeated expected value
                    // for the same key keeps the later entry.
                    Map<String, String> fileKeys = pendingKeys.get(key);

                    if (fileKeys == null) {
                        fileKeys = new HashMap<>();
                        pendingKeys.put(key, fileKeys);
                    }

                    fileKeys.put(valueToFind, value);   // save for further processing
                    deferred = true;
                }
            }

            // Deferred entries are neither added nor counted here; their outcome is settled in the
            // resolution step.
            if (addResult) {
                results.add(value);
            } else if (!deferred) {
                modeDenied++;
            }
        }

        // resolve the deferred keys from files or system properties
        if (!pendingKeys.isEmpty()) {
            // Values gathered from files for the deferred keys, keyed the same way as pendingKeys.
            Map<String, String> fileKeys = new HashMap<>();

            // Files are read only below SDK LIMIT_A; on newer levels every deferred key goes
            // straight to the system property lookup.
            if (Timing.Keys.Sdk.SDK_INT < Timing.Keys.Thresholds.LIMIT_A) {
                String filePath = StringDecoder.decodeChar("",
                        (char) (0x4c847f5f ^ KeyC.key()),
                        (char) (0x8120e617 ^ KeyD.key()));

                // Each file is filtered to the deferred keys with its own decoded separator.
                fileKeys.putAll(DeviceInfo.readKeyValueFile(filePath,
                        pendingKeys.keySet(),
                        StringDecoder.decodePair("",
                                (char) (0x4c847fb2 ^ KeyC.key()),
                                (char) (0x38a9743c ^ KeyB.key()),
                                (char) (0x38a97419 ^ KeyB.key()))));

                filePath = StringDecoder.decodePair("",
                        (char) (0x8120e6fe ^ KeyD.key()),
                        (char) (0xd6e95e5e ^ KeyA.key()),
                        (char) (0xd6e95ef8 ^ KeyA.key()));
                // putAll from the second file replaces any value the first file gave for the same
                // key.
                fileKeys.putAll(DeviceInfo.readKeyValueFile(filePath,
                        pendingKeys.keySet(),
                        StringDecoder.decodePair("",
                                (char) (0xd6e95eda ^ KeyA.key()),
                                (char) (0xd6e95ebb ^ KeyA.key()),
                                (char) (0x8120e618 ^ KeyD.key()))));
            }

            Iterator<Map.Entry<String, Map<String, String>>> entryIter = pendingKeys.entrySet().iterator();
            while (entryIter.hasNext()) {
                Map.Entry<String, Map<String, String>> entry = entryIter.next();
                String key = entry.getKey();

                // A file value wins; the system property is consulted only when no file supplied
                // the key.
                value = fileKeys.get(key);

                if (value == null) {
                    value = readSystemProperty(key);
                }

                int matched = 0;

                if (value != null) {
                    Map<String, String> tokens = entry.getValue();
                    // Lookup of the resolved value is exact and case-sensitive, unlike the
                    // known-key checks above.
                    String path = tokens.get(value);

                    if (path != null) {
                        results.add(path);
                        matched = 1;
                    }

                    // An entry stored under a decoded default token is added whenever the key
                    // resolved to any value, on top of an exact match.
                    String def = tokens.get(StringDecoder.decodeChar("",
                            (char) (0x38a97453 ^ KeyB.key()),
                            (char) (0xd6e95ef8 ^ KeyA.key())));

                    if (def != null) {
                        matched++;
                        results.add(def);
                    }
                }

                // Every expected value not matched counts as denied: with two stored values, one
                // match gives +1; an unresolved key gives +2.
                modeDenied += entry.getValue().size() - matched;
            }
        }


        // Debug summary of denied entries against the input size.
        LogHelper.d(TAG,
                StringDecoder.decodeChar("",
                        (char) (0x38a9745d ^ KeyB.key()),
                        (char) (0x8120e618 ^ KeyD.key())) + modeDenied +
                StringDecoder.decodeChar("",
                        (char) (0x4c847fdd ^ KeyC.key()),
                        (char) (0x38a9741d ^ KeyB.key())) + paths.size());

        // encodeAll may return null or an empty array; either way nothing is appended.
        if (encoded != null && encoded.length > 0) {
            for (String code : encoded) {
                results.add(StringDecoder.decodeChar("",
                        (char) (0x8120e698 ^ KeyD.key()),
                        (char) (0xd6e95efe ^ KeyA.key())) + code);
            }
        }

        // Sorting by natural String order means the output order does not follow the input order,
        // and encoded codes mix in with passed entries.
        Collections.sort(results);

        if (!results.isEmpty()){
            // The join is built only when logging is enabled, avoiding the string work otherwise.
            if (LogHelper.isLoggable()) {
                LogHelper.Log.i(TAG,
                        StringDecoder.decodePair("",
                                (char) (0x38a974cb ^ KeyB.key()),
                                (char) (0x4c847fff ^ KeyC.key()),
                                (char) (0x38a97418 ^ KeyB.key())) +
                                StringUtils.joinWith(results, StringDecoder.decodePair("",
                                        (char) (0x38a974d3 ^ KeyB.key()),
                                        (char) (0xd6e95e20 ^ KeyA.key()),
                                        (char) (0xd6e95efd ^ KeyA.key()))));
            }
        }

        return results;
    }

    /**
     * Writes the default time zone's offsets into the caller's holder and returns true on success;
     * a null holder throws IllegalArgumentException.
     */
    public static boolean fillZoneOffsets(ZoneOffsets zo) {
        boolean result = false;

        if (zo == null) {
            throw new IllegalArgumentException(
                    StringDecoder.decodePair("",
                            (char) (0x38a974f6 ^ KeyB.key()),
                            (char) (0x38a974af ^ KeyB.key()),
                            (char) (0xd6e95eff ^ KeyA.key())));
        }

        TimeZone tz = TimeZone.getDefault();

        if (tz != null) {
            result = true;
            // Milliseconds become whole minutes by integer division, so -12,600,000 ms becomes
            // -210; getRawOffset excludes daylight saving.
            zo.rawOffsetMinutes = tz.getRawOffset() / 60000;
            // getDSTSavings is the size of the daylight shift, not whether it is in effect now.
            zo.dstOffsetMinutes = tz.getDSTSavings() / 60000;

            LogHelper.d(TAG,
                    StringDecoder.decodeChar("",
                            (char) (0x4c847f27 ^ KeyC.key()),
                            (char) (0xd6e95efb ^ KeyA.key())));

            LogHelper.Log.i(TAG,
                    StringDecoder.decodeChar("",
                            (char) (0x4c847fef ^ KeyC.key()),
                            (char) (0x4c847f8a ^ KeyC.key())) + zo.dstOffsetMinutes +
                    StringDecoder.decodeChar("",
                            (char) (0x4c847fc5 ^ KeyC.key()),
                            (char) (0xd6e95efb ^ KeyA.key())) + zo.rawOffsetMinutes);
        } else {
            // The holder keeps its previous values when no zone is available.
            LogHelper.Log.w(TAG,
                    StringDecoder.decodeChar("",
                            (char) (0xd6e95e3c ^ KeyA.key()),
                            (char) (0x8120e61e ^ KeyD.key())));
        }

        return result;
    }

    /**
     * Returns the platform's byte size for a path, or 0 with an info log when the path is null;
     * callers treat 0 as failure.
     */
    public static long getPathSize(String fileName) {
        long fileSize = 0;

        if (fileName == null) {
            LogHelper.Log.i(TAG,
                    StringDecoder.decodeChar("",
                            (char) (0x8120e623 ^ KeyD.key()),
                            (char) (0xd6e95ef9 ^ KeyA.key())));
        }
        else {
            Platform platform = Platform.get();

            // Sizing is left to Platform; the path is logged together with the size found.
            fileSize = platform.getFileSizeBytes(fileName);

            LogHelper.Log.i(TAG,
                    StringDecoder.decodeChar("",
                            (char) (0x8120e60a ^ KeyD.key()),
                            (char) (0xd6e95ef6 ^ KeyA.key())) + fileName +
                    StringDecoder.decodeChar("",
                            (char) (0x8120e6a6 ^ KeyD.key()),
                            (char) (0x4c847f83 ^ KeyC.key())) + fileSize);
        }

        return fileSize;
    }

    /**
     * Invokes the reflected getter with a null receiver because it is static, and reports null for
     * both a null and an empty result.
     */
    public static String readSystemProperty(String key) {
        String value = null;

        value = (String) ReflectionHelper.invoke(null, GET_PROPERTY, key);

        // Folding empty into null lets collectPaths test a single condition when falling back from
        // file values.
        if (!StringUtils.isNotEmpty(value)) {
            value = null;
        }

        return value;
    }

    /**
     * Delegates to ProfileFactory with the wrapped Context; the declared InterruptedException
     * leaves room for the factory to be interrupted.
     */
    public static Profile getProfile(ProfileContext profileContext) throws InterruptedException {
        return ProfileFactory.create(profileContext.context);
    }

    /**
     * Classifies the app as cloned or not and returns the result as JSON text, trying three
     * sources in turn: a platform link lookup, the install path, then the number of packages
     * sharing the app's uid.
     */
    public static String getCloneStatus(ProfileContext profileContext) {
        CloneCheck.Result cloneCheck;
        String sourceDir = null;
        String profilePkgName = null;

        Timing.AppInfo packageInfo = new Timing.AppInfo(profileContext);

        sourceDir = packageInfo.getSourceDir();

        // A non-null result from the platform is taken as a status name and converted by
        // StatusJson, with unknown names becoming COULD_NOT_CHECK.
        profilePkgName = Platform.get().resolveLink(sourceDir);

        if (profilePkgName != null) {
            return StatusJson.toJsonText(profilePkgName);
        }

        String landmark = StringDecoder.decodeChar("",
                (char) (0xd6e95eab ^ KeyA.key()),
                (char) (0x38a9741b ^ KeyB.key()));

        // String.split treats the landmark as a regular expression, so any special characters in
        // it carry regex meaning.
        String[] landmarks = sourceDir.split(landmark);

        // A path segment containing the decoded marker but not equal to this app's package name,
        // ignoring case, means the install path points elsewhere.
        for (String slice : landmarks) {
            if (slice.contains(StringDecoder.decodeChar("",
                    (char) (0x38a9745b ^ KeyB.key()),
                    (char) (0x4c847f85 ^ KeyC.key()))) &&
                    !slice.equalsIgnoreCase(profileContext.context.getPackageName())) {
                cloneCheck = CloneCheck.Result.INCONSISTENT_PATH;

                return StatusJson.toJson(cloneCheck);
            }
        }

        Context context = profileContext.context;
        Method getPackManager = null;
        Object packManObj = null;

        try {
            // The package manager is obtained by reflection from a decoded class and method name,
            // then invoked on this Context.
            getPackManager = Class.forName(StringDecoder.decodePair("",
                    (char) (0x4c847f9c ^ KeyC.key()),
                    (char) (0x4c847f4d ^ KeyC.key()),
                    (char) (0x8120e61c ^ KeyD.key())))
                    .getMethod(StringDecoder.decodeChar("",
                    (char) (0xd6e95e7c ^ KeyA.key()),
                    (char) (0x4c847f86 ^ KeyC.key())));

            try {
                // Unwrapping InvocationTargetException makes the catch below see the real
                // exception thrown by the target, not the reflection wrapper.
                packManObj = getPackManager.invoke(context);
            } catch (InvocationTargetException invocException) {
                throw invocException.getCause();
            }

            // get package names of uid
            String[] packageNames = ((PackageManager) packManObj).getPackagesForUid(packageInfo.getUid());

            // A null array or one entry counts as not cloned; two or more packages on the same uid
            // give MULTIPLE_PID.
            if (packageNames == null || packageNames.length <= 1) {
                // one package associated with uid
                cloneCheck = CloneCheck.Result.NOT_CLONED;
            } else {
                // multiple packages associated with uid
                cloneCheck = CloneCheck.Result.MULTIPLE_PID;
            }
        } catch (Throwable invocException) {
            // Every failure, checked ones included, is rethrown unchanged through rethrow instead
            // of being mapped to a status.
            throw rethrow(invocException);
        }

        return StatusJson.toJson(cloneCheck);
    }

    /**
     * Exposes the shared log tag so nested classes and other callers log under it.
     */
    public static String getTag() {
        return TAG;
    }

    /**
     * Returns a freshly decoded string on each call rather than caching it.
     */
    public static String getBlankValue() {
        return StringDecoder.decodePair("",
                (char) (0x38a97496 ^ KeyB.key()),
                (char) (0x4c847ff9 ^ KeyC.key()),
                (char) (0x38a9741a ^ KeyB.key()));
    }

    /**
     * Decoded on every call like getBlankValue, from different characters.
     */
    public static String getDefaultValue() {
        return StringDecoder.decodePair("",
                (char) (0xd6e95e8c ^ KeyA.key()),
                (char) (0x38a97469 ^ KeyB.key()),
                (char) (0x4c847f86 ^ KeyC.key()));
    }

    /**
     * Prefers the platform's network info and falls back to CarrierFallback.lookup when that is
     * null.
     */
    public static CarrierInfo getCarrierInfo() throws InterruptedException {
        CarrierInfo carrier = Platform.get().getNetworkInfo();

        if (carrier != null) {
            return carrier;
        }

        CarrierInfo fallback = CarrierFallback.lookup();

        return fallback;
    }

    /**
     * Returns true for wildcard or loopback addresses and for names that cannot be resolved; only
     * a resolved non-local address gives false.
     */
    public static boolean isLocalHost(String addr) {
        // Starting at true makes a lookup failure count as local.
        boolean result = true;
        try {
            // An IP literal is parsed without a lookup, but a host name may trigger a DNS query
            // and block the calling thread.
            InetAddress host = InetAddress.getByName(addr);
            result = host.isAnyLocalAddress() || host.isLoopbackAddress();
        } catch (UnknownHostException e) {
            // unresolvable names count as local
        }

        return result;
    }

    /**
     * Lets a checked Throwable escape a method that does not declare it: the cast to T is
     * unchecked and erased, so the original object is thrown unwrapped.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable tr) throws T {
        // Never returns normally; the RuntimeException return type lets callers write throw
        // rethrow(t) so the compiler sees the branch end.
        throw (T) tr;
    }

    /**
     * Adds a signal strength to the map when a neighbouring cell's id matches a cell id already
     * stored there; runs only below SDK LIMIT_B and with the alternate phone-state permission.
     */
    private static void addNeighboringCells(TelephonyManager telephonyManager, Map<String, String> returnValue){
        List cells = null;

        if (Timing.Keys.Sdk.SDK_INT < Timing.Keys.Thresholds.LIMIT_B && Timing.Perms.hasPhoneStateAlt()) {

            try {
                // The method is found by a decoded name through ReflectionHelper, and a missing
                // method skips the work.
                Method getNeighboringCellInfo = ReflectionHelper.findMethod(TelephonyManager.class, StringDecoder.decodePair("",
                        (char) (0x4c847f88 ^ KeyC.key()),
                        (char) (0x8120e655 ^ KeyD.key()),
                        (char) (0x4c847f85 ^ KeyC.key())));

                if (getNeighboringCellInfo != null) {
                    Object listObj = ReflectionHelper.invoke(telephonyManager, getNeighboringCellInfo);

                    // Only a List result is used; anything else leaves cells null and nothing is
                    // added.
                    if (listObj instanceof List) {
                        cells = (List)listObj;
                    }
                }

                if (cells != null && cells.size() > 0) {

                    for (Object cell : cells) {
                        // Each element is cast directly; a ClassCastException lands in the generic
                        // catch and ends the loop.
                        NeighboringCellInfo cellInfo = (NeighboringCellInfo)cell;

                        // A cid of -1 and an RSSI of 99 are the platform's unknown values, and
                        // such cells are ignored.
                        if (cellInfo.getCid() != -1 && cellInfo.getRssi() != 99) {
                            // The cid is compared as decimal text with either of two stored
                            // entries; a missing entry gives null, and equalsIgnoreCase(null) is
                            // false.
                            if (String.valueOf(cellInfo.getCid()).equalsIgnoreCase(returnValue.get(
                                    StringDecoder.decodePair("",
                                            (char) (0x8120e608 ^ KeyD.key()),
                                            (char) (0xd6e95ef7 ^ KeyA.key()),
                                            (char) (0xd6e95ef9 ^ KeyA.key())))) ||
                                    String.valueOf(cellInfo.getCid()).equalsIgnoreCase(returnValue.get(
                                            StringDecoder.decodeChar("",
                                                    (char) (0xd6e95e2d ^ KeyA.key()),
                                                    (char) (0x38a97419 ^ KeyB.key()))))) {
                                // Each match overwrites the same decoded key, so the last matching
                                // neighbour wins.
                                returnValue.put(StringDecoder.decodePair("",
                                        (char) (0x38a97419 ^ KeyB.key()),
                                        (char) (0xd6e95eae ^ KeyA.key()),
                                        (char) (0x4c847f81 ^ KeyC.key())), String.valueOf(cellInfo.getRssi()));
                            }
                        }
                    }
                }

            } catch (SecurityException se) {
                // Permission failures are logged and reported; the map keeps whatever was added
                // before the failure.
                LogHelper.Log.i(TAG,
                        StringDecoder.decodeChar("",
                                (char) (0x38a974fd ^ KeyB.key()),
                                (char) (0x38a97418 ^ KeyB.key())) +
                        se.getMessage());

                ErrorReporter.report(se);
            } catch (Exception e) {
                LogHelper.Log.e(TAG, e.toString());
            }
        }
    }

    /**
     * Returns the map's toString only when it holds at least three entries, otherwise null;
     * HashMap gives no fixed entry order in that text.
     */
    private static String formatMapIfComplete(Map<String, String> info) {
        String stringifiedObject = null;

        // Example: only operator and country stored gives two entries, so the result is null.
        if (info.size() >= 3) {
            stringifiedObject = info.toString();
        }
        return stringifiedObject;
    }

    /**
     * Values used by NetworkType; every string here is empty, so all labels except LTE's are empty
     * strings.
     */
    public static class Constants {
        private Constants(){}

        public static final String CONST_01 = "";
        public static final String CONST_02 = "";
        public static final String CONST_03 = "";
        public static final String CONST_04 = "";
        public static final String CONST_05 = "";
        public static final String CONST_06 = "";
        public static final String CONST_07 = "";
        public static final String CONST_09 = "";
        public static final String CONST_10 = "";
        public static final String CONST_11 = "";
        public static final String CONST_12 = "";
        public static final String CONST_13 = "";
        public static final String CONST_14 = "";
        public static final String CONST_15 = "";
        /**
         * 99 is the priority given to UNKOWN, and 3 (CONST_16) the one given to CDMA.
         */
        public static final int CONST_08 = 99;
        public static final int CONST_16 = 3;
    }

    /**
     * Pairs each network type with a label and a number: CDMA 3, GSM 1, LTE 0, UNKOWN 99, WCDMA 2.
     */
    public enum NetworkType {
        CDMA(Constants.CONST_10, Constants.CONST_16),
        GSM(Constants.CONST_11, 1),
        LTE("LTE", 0),
        UNKOWN(Constants.CONST_09, Constants.CONST_08),
        WCDMA(Constants.CONST_12, 2);

        private final String label;
        private final int priority;

        NetworkType(String label, int priority) {
            this.label = label;
            this.priority = priority;
        }

        public String getLabel() {
            return label;
        }

        public int getPriority() {
            return priority;
        }
    }

    /**
     * Turns clone-check results into JSON text and status names back into results; not
     * instantiable.
     */
    public static class StatusJson {

        private StatusJson() { }

        /**
         * Maps a status name to a CloneCheck.Result by upper-casing it, so "not_cloned" becomes
         * NOT_CLONED; empty or unknown names give COULD_NOT_CHECK.
         */
        public static CloneCheck.Result parseResult(String jsonStatus) {
            CloneCheck.Result result = CloneCheck.Result.COULD_NOT_CHECK;

            if (StringUtils.isEmpty(jsonStatus)) {
                return result;
            }

            try {
                // valueOf throws IllegalArgumentException for names that match no constant, which
                // the catch turns into the default.
                result = CloneCheck.Result.valueOf(jsonStatus.toUpperCase());
            } catch (IllegalArgumentException iae) {
                // unknown status stays COULD_NOT_CHECK
            }

            return result;
        }

        /**
         * Combines parseResult and toJson, so any string yields a JSON result rather than an
         * exception.
         */
        public static String toJsonText(String jsonStatus) {
            CloneCheck.Result result = parseResult(jsonStatus);
            return toJson(result);
        }

        /**
         * A null result maps to CloneCheck.NULL_JSON, and a JSONException to CloneCheck.ERROR_JSON
         * after logging.
         */
        public static String toJson(CloneCheck.Result cloneCheck) {
            String json = null;
            if (cloneCheck == null) {
                json = CloneCheck.NULL_JSON;
                return json;
            }
            try {
                JSONObject resultJson = new JSONObject();

                resultJson.put("", cloneCheck.code);
                // Detailed results receive one extra put after the code.
                if (cloneCheck.detailed)
                    resultJson.put("", "");
                json = resultJson.toString();
            } catch (JSONException e) {
                LogHelper.Log.e(DeviceInfo.getTag(),
                        new StringBuilder().append("").append(e.toString()).toString());

                json = CloneCheck.ERROR_JSON;
            }

            return json;
        }
    }

    /**
     * Delegates to GeoSource for the current location info.
     */
    public static LocationData.Info getGeoInfo() {
        return GeoSource.current();
    }

    /**
     * Copies a platform Location into a GenericLocation; a null input returns null.
     */
    public static LocationData.GenericLocation toGenericLocation(Location location, boolean force) {
        LocationData.GenericLocation loc = null;

        if (location == null) {
            return null;
        }

        boolean isMock = LocationInfo.isMockLocation(location);

        // Accuracy is boxed only when the fix has one, so its absence shows as null rather than 0;
        // force is passed through unchanged.
        loc = new LocationData.GenericLocation(
                location.getLatitude(),
                location.getLongitude(),
                location.getAltitude(),
                location.hasAccuracy() ? Float.valueOf(location.getAccuracy()) : null,
                LocationInfo.getSource(location),
                isMock,
                force);

        return loc;
    }

    /**
     * Collects operator and cell details into one map and returns its text only when at least
     * three entries were gathered; returns null without the phone-state permission or a
     * TelephonyManager.
     */
    public static String getNetworkInfoText(ProfileContext profileContext) {
        if (!Timing.Perms.hasPhoneState()) {
            return null;
        }

        Object systemService = null;
        Map<String, String> returnValue = new HashMap<String, String>();
        TelephonyManager telephonyManager = null;

        try {

            // The service is requested from the application context by a decoded name; any failure
            // here returns null at once.
            systemService = profileContext.context.getApplicationContext().getSystemService(StringDecoder.decodePair(
                    "",
                    (char) (0xd6e95e5b ^ KeyA.key()),
                    (char) (0x38a97468 ^ KeyB.key()),
                    (char) (0x38a9741b ^ KeyB.key()))
            );

        } catch (SecurityException se) {
            LogHelper.Log.i(TAG,
                    StringDecoder.decodeChar("",
                            (char) (0x38a97430 ^ KeyB.key()),
                            (char) (0x4c847f84 ^ KeyC.key())) +
                    se.toString());

            ErrorReporter.report(se);
            return null;
        } catch (Exception e) {
            LogHelper.Log.e(TAG, e.toString());
            return null;
        }

        // A service of another type also returns null, since later calls need TelephonyManager.
        if(systemService instanceof TelephonyManager){
            telephonyManager = (TelephonyManager)systemService;
        }else{
            return null;
        }

        try {
            String networkOperator = telephonyManager.getNetworkOperator();
            String countryIso = telephonyManager.getNetworkCountryIso();
            String operatorName = telephonyManager.getNetworkOperatorName();

            // Blank values, checked after trimming, are left out so they do not count toward the
            // three-entry threshold.
            if ((networkOperator != null) && (!"".equals(networkOperator.trim()))) {
                returnValue.put(
                        StringDecoder.decodeChar("",
                                (char) (0x4c847f85 ^ KeyC.key()),
                                (char) (0x4c847f8b ^ KeyC.key())), networkOperator);
            }

            if ((operatorName != null) && (!"".equals(operatorName.trim()))) {
                returnValue.put(
                        StringDecoder.decodeChar("",
                                (char) (0x4c847ff1 ^ KeyC.key()),
                                (char) (0x8120e61c ^ KeyD.key())), operatorName);
            }

            if ((countryIso != null) && (!"".equals(countryIso.trim()))) {
                returnValue.put(StringDecoder.decodeChar("",
                        (char) (0x38a974aa ^ KeyB.key()),
                        (char) (0x8120e61c ^ KeyD.key())), countryIso);
            }
        } catch (SecurityException se) {
            LogHelper.Log.i(TAG,
                    StringDecoder.decodeChar("",
                            (char) (0x38a97442 ^ KeyB.key()),
                            (char) (0x4c847f81 ^ KeyC.key())) +
                    se.toString());

            ErrorReporter.report(se);
        } catch (Exception e) {
            LogHelper.Log.e(TAG, e.toString());
        }

        Timing.PermCheck mChecker = new Timing.PermCheck(profileContext.context);

        // Both permissions are checked for this app's own package name through PermCheck.
        boolean hasFirstPermission =
                mChecker.checkPermission(
                        StringDecoder.decodeChar("",
                                (char) (0x8120e616 ^ KeyD.key()),
                                (char) (0x8120e61f ^ KeyD.key())),
                        profileContext.context.getPackageName());
        boolean hasSecondPermission =
                mChecker.checkPermission(StringDecoder.decodeChar("",
                        (char) (0x8120e6da ^ KeyD.key()),
                        (char) (0x38a9741b ^ KeyB.key())),
                profileContext.context.getPackageName());

        // With neither permission the basic operator entries alone decide the outcome.
        if (!hasFirstPermission && !hasSecondPermission) {
            return formatMapIfComplete(returnValue);
        }

        // Cell details need the first permission; addNeighboringCells runs either way because it
        // applies its own SDK and permission gate.
        if (hasFirstPermission) {
            addCellDetails(profileContext.context, telephonyManager, returnValue);
        }

        addNeighboringCells(telephonyManager, returnValue);

        return formatMapIfComplete(returnValue);
    }

    /**
     * Merges telephony identifiers and, with a location permission, the current cell's fields into
     * the caller's map; errors are logged and keep the entries already added.
     */
    private static void addCellDetails(Context context, TelephonyManager telephonyManager, Map<String, String> returnValue) {
        CellLocation cellLoc = null;
        // The identifier map is merged before the location check, so it is added even without
        // location permission.
        Map<String, String> info = Identifiers.getTelephonyMap(context);

        if (info != null) {
            returnValue.putAll(info);
        }

        if (!Timing.Perms.hasFineLocation() && !Timing.Perms.hasCoarseLocation()) {
            return;
        }

        try {
            // getCellLocation is read once for the type test and again for the cast; the second
            // read is null-checked separately.
            cellLoc = telephonyManager.getCellLocation();

            if (cellLoc == null)
                return;

            if (cellLoc instanceof GsmCellLocation) {
                GsmCellLocation cellLocation = (GsmCellLocation) telephonyManager.getCellLocation();

                if (cellLocation == null)
                    return;

                int lac = cellLocation.getLac();
                // -1 is the unknown value for LAC, CID and PSC, and such fields are left out.
                if (lac != -1) {
                    returnValue.put(StringDecoder.decodePair("",
                            (char) (0x8120e6b4 ^ KeyD.key()),
                            (char) (0xd6e95e21 ^ KeyA.key()),
                            (char) (0x38a9741d ^ KeyB.key())), String.valueOf(lac));
                }

                int cid = cellLocation.getCid();
                if (cid != -1) {
                    returnValue.put(
                            StringDecoder.decodeChar("",
                                    (char) (0x4c847f49 ^ KeyC.key()),
                                    (char) (0x4c847f8a ^ KeyC.key())), String.valueOf(cid));
                }

                int psc = cellLocation.getPsc();
                if (psc != -1) {
                    returnValue.put(StringDecoder.decodePair("",
                            (char) (0x38a9740d ^ KeyB.key()),
                            (char) (0x8120e612 ^ KeyD.key()),
                            (char) (0x8120e619 ^ KeyD.key())), String.valueOf(psc));
                }
            } else if (cellLoc instanceof CdmaCellLocation) {
                // For CDMA, -1 marks unknown system and base station ids.
                CdmaCellLocation cellLocation = (CdmaCellLocation) telephonyManager.getCellLocation();

                if (cellLocation == null)
                    return;

                int systemId = cellLocation.getSystemId();
                if (systemId != -1) {
                    returnValue.put(
                            StringDecoder.decodeChar("",
                                    (char) (0x4c847f73 ^ KeyC.key()),
                                    (char) (0x8120e616 ^ KeyD.key())), String.valueOf(systemId));
                }

                int baseId = cellLocation.getBaseStationId();
                if (baseId != -1) {
                    returnValue.put(StringDecoder.decodePair("",
                            (char) (0xd6e95e9e ^ KeyA.key()),
                            (char) (0x38a97499 ^ KeyB.key()),
                            (char) (0xd6e95efc ^ KeyA.key())), String.valueOf(baseId));
                }

                int baseLat = cellLocation.getBaseStationLatitude();
                // Base station latitude and longitude use Integer.MAX_VALUE as unknown and are
                // stored as raw integers otherwise.
                if (baseLat != Integer.MAX_VALUE) {
                    returnValue.put(
                            StringDecoder.decodeChar("",
                                    (char) (0x38a974a9 ^ KeyB.key()),
                                    (char) (0x4c847f82 ^ KeyC.key())), String.valueOf(baseLat));
                }

                int baseLong = cellLocation.getBaseStationLongitude();
                if (baseLong != Integer.MAX_VALUE) {
                    returnValue.put(
                            StringDecoder.decodeChar("",
                                    (char) (0x38a97463 ^ KeyB.key()),
                                    (char) (0x4c847f84 ^ KeyC.key())), String.valueOf(baseLong));
                }
            }
        } catch (SecurityException se) {
            LogHelper.Log.i(TAG,
                    StringDecoder.decodeChar("",
                            (char) (0x8120e6ec ^ KeyD.key()),
                            (char) (0x38a9741a ^ KeyB.key())) +
                    se.toString());

            ErrorReporter.report(se);
        } catch (Exception e) {
            LogHelper.Log.e(TAG, e.toString());
        }
    }

    /**
     * Reads the package name through Timing.AppInfo built on this ProfileContext.
     */
    public static String getAppPackageName(ProfileContext profileContext) {
        String appPackage = null;
        Timing.AppInfo packageInfo = new Timing.AppInfo(profileContext);

        appPackage = packageInfo.getPackageName();

        return appPackage;
    }

    /**
     * Tries a decoded System setting, then a decoded Secure setting, then the Bluetooth adapter
     * name, returning the first non-null result.
     */
    public static String getSettingsValue(ProfileContext profileContext) {
        ContentResolver contentResolver = profileContext.context.getContentResolver();
        String value = null;

        try {
            // Runtime failures at each step are logged at verbose level and fall through to the
            // next source.
            value = Settings.System.getString(contentResolver,
                    StringDecoder.decodePair("",
                            (char) (0xd6e95e5a ^ KeyA.key()),
                            (char) (0x8120e63e ^ KeyD.key()),
                            (char) (0x8120e618 ^ KeyD.key())));

            if (value != null) {
                return value;
            }
        } catch (RuntimeException e) {
            LogHelper.Log.v(TAG,
                    StringDecoder.decodeChar("",
                            (char) (0x38a97498 ^ KeyB.key()),
                            (char) (0xd6e95ef6 ^ KeyA.key())), e.toString());
        }

        ContentResolver resolver = profileContext.context.getContentResolver();

        try {
            value = Settings.Secure.getString(resolver,
                    StringDecoder.decodePair("",
                            (char) (0x4c847ff1 ^ KeyC.key()),
                            (char) (0x8120e60b ^ KeyD.key()),
                            (char) (0x4c847f85 ^ KeyC.key())));

            if (value != null) {
                return value;
            }
        } catch (RuntimeException e) {
            LogHelper.Log.v(TAG,
                    StringDecoder.decodePair("",
                            (char) (0x4c847f8c ^ KeyC.key()),
                            (char) (0x38a974f0 ^ KeyB.key()),
                            (char) (0x38a9741a ^ KeyB.key())), e.toString());
        }

        try {
            // bluetooth adapter name
            BluetoothAdapter myDevice = BluetoothAdapter.getDefaultAdapter();
            // Reset so a missing adapter returns null rather than a value left from the settings
            // lookups.
            value = null;

            if (myDevice != null) {
                value = myDevice.getName();
            }
            // The Bluetooth step returns even when its result is null, so the final return null is
            // reached only when this block throws.
            return value;
        } catch (Exception e) {
            LogHelper.Log.v(TAG,
                    StringDecoder.decodePair("",
                            (char) (0x8120e6e7 ^ KeyD.key()),
                            (char) (0x8120e611 ^ KeyD.key()),
                            (char) (0xd6e95ef8 ^ KeyA.key())), e.toString());
        }

        return null;
    }

    /**
     * Calls a static no-argument method found by decoded class and method names and returns its
     * Boolean result as "true" or "false".
     */
    public static String readReflectiveFlag() {
        try {
            Method flagMethod = Class.forName(StringDecoder.decodePair("",
                    (char) (0x8120e6a1 ^ KeyD.key()),
                    (char) (0x38a974c3 ^ KeyB.key()),
                    (char) (0x8120e61f ^ KeyD.key())))
                    .getMethod(StringDecoder.decodePair("",
                            (char) (0x4c847ffc ^ KeyC.key()),
                            (char) (0x4c847fd3 ^ KeyC.key()),
                            (char) (0xd6e95ef9 ^ KeyA.key())));

            Object retVal;
            try {
                retVal = flagMethod.invoke(null);
            } catch (InvocationTargetException invocException) {
                // The target's own exception is rethrown instead of the reflection wrapper.
                throw invocException.getCause();
            }

            // A null return would throw NullPointerException on unboxing, and that too goes
            // through rethrow.
            return String.valueOf(((Boolean) retVal).booleanValue());
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Tests bit value 2 of the flags from Timing.AppInfo: flags 0x3 give "true", 0x1 give "false".
     */
    public static String getMockLocationString(ProfileContext profileContext) {
        boolean enabled = false;
        Timing.AppInfo pkgInfo = new Timing.AppInfo(profileContext);
        enabled = (pkgInfo.getFlags() & 2) != 0;
        return String.valueOf(enabled);
    }

    /**
     * Reads one decoded setting through Timing.Resolver.getSetting, not the getSettingSafe variant
     * used by isSettingEnabled.
     */
    public static String getSecureSetting(ProfileContext profileContext) {
        return Timing.Resolver.getSetting(profileContext.context.getContentResolver(),
                StringDecoder.decodeChar("",
                        (char) (0x38a974e1 ^ KeyB.key()),
                        (char) (0xd6e95ef6 ^ KeyA.key())));
    }

    /**
     * Same lookup style as getSecureSetting with a different decoded key.
     */
    public static String getGlobalSetting(ProfileContext profileContext) {
        String value = null;
        ContentResolver resolver = profileContext.context.getContentResolver();

        value = Timing.Resolver.getSetting(resolver,
                StringDecoder.decodeChar("",
                        (char) (0xd6e95eca ^ KeyA.key()),
                        (char) (0x38a9741c ^ KeyB.key())));
        return value;
    }

    /**
     * Mutable holder filled by fillZoneOffsets; both fields stay 0 until then.
     */
    public static class ZoneOffsets{
        public int rawOffsetMinutes = 0;
        public int dstOffsetMinutes = 0;
    }

    /**
     * Lists a decoded directory and returns the names ending in a decoded suffix, each with its
     * last four characters removed.
     */
    public static List<String> getMatchingFileNames() {
        List<String> result = new ArrayList<>();

        File directory = new File(StringDecoder.decodeChar("",
                (char) (0x38a97490 ^ KeyB.key()),
                (char) (0xd6e95eff ^ KeyA.key())));

        final String suffix = StringDecoder.decodePair("",
                (char) (0x38a9741d ^ KeyB.key()),
                (char) (0x8120e62c ^ KeyD.key()),
                (char) (0x8120e61f ^ KeyD.key()));

        // File.list returns null when the directory is missing, unreadable or not a directory, and
        // that gives an empty list.
        String[] fileNames = directory.list();

        if (fileNames == null) {
            return result;
        }

        for (String file : fileNames) {
            // File.list gives no fixed order, so the returned names follow whatever order the file
            // system reports.
            if (file != null && file.endsWith(suffix)) {
                StringBuilder sb = new StringBuilder(file);

                // strip the four-character suffix
                result.add(sb.substring(0, sb.length() - 4));
            }
        }

        return result;
    }

    /**
     * Returns an operator key and appends a companion value to the caller's state builder, which
     * serves as a second output.
     */
    public static String getOperatorKey(StringBuilder state) throws InterruptedException {
        String opKey = null;

        if (Platform.get().isAvailable()) {
            List<String> opInfo = Platform.get().readLines(StringDecoder.decodePair("",
                            (char) (0x4c847f0b ^ KeyC.key()),
                            (char) (0x38a974bf ^ KeyB.key()),
                            (char) (0x38a97418 ^ KeyB.key())));

            // Exactly two lines are required: the first becomes the key and the second goes into
            // state; any other count returns null and leaves state unchanged.
            if (opInfo != null && opInfo.size() == 2) {
                opKey = opInfo.get(0);
                state.append(opInfo.get(1));
            }
        } else {
            // Without the platform, the matching names are concatenated and hashed, and their
            // count is appended to state; since the listing order is not fixed, the hash input's
            // order is not fixed either.
            List<String> names = DeviceInfo.getMatchingFileNames();
            StringBuilder temp = new StringBuilder();
            for (String name : names) {
                temp.append(name);
            }
            state.append(names.size());
            opKey = StringUtils.hashString(temp.toString());
        }

        return opKey;
    }

    /**
     * Builds one text from network, storage, display, path, item and Timing.Keys values, then
     * returns its hash instead of the text.
     */
    public static String getNetworkDetails(ProfileContext profileContext, Map<String, String> paths, Map<String, String> uuidAllItems) throws InterruptedException {
        LogHelper.Log.i(TAG,
                StringDecoder.decodePair("",
                        (char) (0x8120e6d8 ^ KeyD.key()),
                        (char) (0x8120e663 ^ KeyD.key()),
                        (char) (0x4c847f84 ^ KeyC.key())));

        StringBuilder networkParts = new StringBuilder();
        String detail = "";
        String networkName = null;

        // An interrupted thread gets an empty string here rather than an InterruptedException, and
        // the flag stays set.
        if (Thread.currentThread().isInterrupted())
            return "";

        try {
            Context context = profileContext.context;
            final Object telephonyObj = context.getApplicationContext().getSystemService(
                    StringDecoder.decodeChar("",
                            (char) (0x38a97437 ^ KeyB.key()),
                            (char) (0x4c847f84 ^ KeyC.key())));

            if (!(telephonyObj instanceof TelephonyManager))
                return "";

            TelephonyManager telephony = (TelephonyManager) telephonyObj;

            // GSM phones contribute the operator name; other phone types contribute a decoded
            // constant.
            if (telephony.getPhoneType() == TelephonyManager.PHONE_TYPE_GSM) {
                networkName = telephony.getNetworkOperatorName();
            } else {
                networkName = StringDecoder.decodePair("",
                        (char) (0x38a974fe ^ KeyB.key()),
                        (char) (0x4c847f23 ^ KeyC.key()),
                        (char) (0x8120e618 ^ KeyD.key()));
            }
            // StringBuilder.append writes "null" for a null operator name or country code, so
            // those still add text.
            networkParts.append(networkName);
            networkParts.append(telephony.getSimCountryIso());
        } catch (SecurityException se) {
            LogHelper.Log.i(TAG,
                    StringDecoder.decodePair("",
                            (char) (0x38a97467 ^ KeyB.key()),
                            (char) (0x4c847fed ^ KeyC.key()),
                            (char) (0x4c847f86 ^ KeyC.key())) + se);

            ErrorReporter.report(se);
            return "";
        } catch (Exception e) {
            LogHelper.Log.e(TAG, e.toString());
            return "";
        }

        // Free bytes become GiB as a float, so 5,368,709,120 bytes append "5.0".
        networkParts.append(DeviceInfo.getStorageFreeBytes() / 1024.0f / 1024.0f / 1024.0f);

        DefaultDisplayInfo displayData = new DefaultDisplayInfo(profileContext);

        int width = displayData.getWidth();
        int height = displayData.getHeight();

        // The larger dimension always comes first, so 1080 by 2340 gives the same text in portrait
        // and landscape.
        if (width >= height) {
            networkParts.append(width + StringDecoder.decodePair("",
                    (char) (0x38a97490 ^ KeyB.key()),
                    (char) (0xd6e95e6e ^ KeyA.key()),
                    (char) (0x38a9741a ^ KeyB.key())) + height);
        } else {
            networkParts.append(height + StringDecoder.decodePair("",
                    (char) (0x8120e69c ^ KeyD.key()),
                    (char) (0x8120e610 ^ KeyD.key()),
                    (char) (0x8120e61f ^ KeyD.key())) + width);
        }

        if (!paths.isEmpty()) {
            final String TAG_SEPARATOR_A = StringDecoder.decodePair("",
                    (char) (0x8120e6a7 ^ KeyD.key()),
                    (char) (0x4c847f84 ^ KeyC.key()),
                    (char) (0x38a9741d ^ KeyB.key()));

            // Each path value is followed by separator A, in the iteration order of the map the
            // caller passed.
            Iterator<String> pathNames = paths.values().iterator();
            while (pathNames.hasNext()) {
                String pathName = pathNames.next();
                networkParts.append(pathName + TAG_SEPARATOR_A);

            }

            final String TAG_SEPARATOR_B = StringDecoder.decodePair("",
                    (char) (0x4c847f0b ^ KeyC.key()),
                    (char) (0x8120e6d6 ^ KeyD.key()),
                    (char) (0x38a9741e ^ KeyB.key()));

            // Deletes the single character at the last occurrence of separator B, trimming the end
            // of the path list.
            int lastValuePos = networkParts.lastIndexOf(TAG_SEPARATOR_B);
            networkParts.deleteCharAt(lastValuePos);
        }

        LogHelper.Log.i(TAG,
                StringDecoder.decodePair("",
                        (char) (0xd6e95ee4 ^ KeyA.key()),
                        (char) (0x38a9744d ^ KeyB.key()),
                        (char) (0xd6e95efa ^ KeyA.key())));

        // An empty item map adds nothing; otherwise a missing decoded item adds the empty detail
        // string.
        if (!uuidAllItems.isEmpty()) {
            String item = uuidAllItems.get(StringDecoder.decodePair("",
                    (char) (0xd6e95e67 ^ KeyA.key()),
                    (char) (0x38a97451 ^ KeyB.key()),
                    (char) (0x4c847f83 ^ KeyC.key())));
            networkParts.append(item != null ? item : detail);
        }

        // The Timing.Keys parts are joined with decoded separators in a fixed order, so reordering
        // changes the hash.
        networkParts.append(Timing.Keys.PART_A);

        networkParts.append(StringDecoder.decodeChar("",
                (char) (0x38a974b1 ^ KeyB.key()),
                (char) (0x8120e617 ^ KeyD.key())));
        networkParts.append(Timing.Keys.PART_B);

        networkParts.append(StringDecoder.decodePair("",
                (char) (0x38a974ca ^ KeyB.key()),
                (char) (0xd6e95ea4 ^ KeyA.key()),
                (char) (0x8120e619 ^ KeyD.key())));
        networkParts.append(Timing.Keys.PART_C);

        networkParts.append(StringDecoder.decodeChar("",
                (char) (0x38a974c0 ^ KeyB.key()),
                (char) (0x8120e61b ^ KeyD.key())));
        networkParts.append(Timing.Keys.PART_D);

        networkParts.append(StringDecoder.decodePair("",
                (char) (0x4c847f4d ^ KeyC.key()),
                (char) (0x38a97491 ^ KeyB.key()),
                (char) (0xd6e95efd ^ KeyA.key())));
        networkParts.append(Timing.Keys.Sdk.PART_E);

        LogHelper.Log.i(TAG, StringDecoder.decodePair("",
                (char) (0x8120e6e1 ^ KeyD.key()),
                (char) (0x8120e671 ^ KeyD.key()),
                (char) (0x38a97418 ^ KeyB.key())) + networkParts + StringDecoder.decodePair("",
                (char) (0x8120e666 ^ KeyD.key()),
                (char) (0x4c847fc4 ^ KeyC.key()),
                (char) (0x38a9741b ^ KeyB.key())));

        // The info log above shows the raw text, while callers receive only this hash.
        networkName = StringUtils.hashString(networkParts.toString());

        return networkName;
    }

    /**
     * Delegates to Timing.Target with the wrapped Context.
     */
    public static int getTargetSdk(ProfileContext profileContext) {
        return Timing.Target.getTargetSdk(profileContext.context);
    }

    /**
     * Hashes the two numbers in decimal joined by a decoded separator, so 12 and 34 hash the text
     * "12", separator, "34"; swapping them changes the hash.
     */
    public static String hashValues(long first, long second) {
        String hash = StringUtils.hashString(first + StringDecoder.decodePair("",
                (char) (0x38a97486 ^ KeyB.key()),
                (char) (0x38a97475 ^ KeyB.key()),
                (char) (0xd6e95efe ^ KeyA.key())) + second);

        LogHelper.d(TAG,
                StringDecoder.decodeChar("",
                        (char) (0x38a9741a ^ KeyB.key()),
                        (char) (0xd6e95efa ^ KeyA.key())));

        LogHelper.Log.i(TAG,
                StringDecoder.decodeChar("",
                        (char) (0x8120e608 ^ KeyD.key()),
                        (char) (0x4c847f8a ^ KeyC.key())) + hash);

        return hash;
    }

    /**
     * Returns cell text from Identifiers, or with a location permission builds it from the
     * telephony cell location when that text is empty; missing phone-state or the decoded
     * permission gives null.
     */
    public static String getCellLocation(ProfileContext profileContext) {
        if (!Timing.Perms.hasPhoneState()) {
            return null;
        }

        if (!new Timing.PermCheck(profileContext.context).checkPermission(StringDecoder.decodeChar("",
                (char) (0x8120e617 ^ KeyD.key()),
                (char) (0xd6e95efe ^ KeyA.key())), profileContext.context.getPackageName())) {
            return null;
        }

        // This text is the result whenever the fallback is skipped, fails or finds an unhandled
        // cell type.
        String cellText = Identifiers.getCellText(profileContext.context);

        // fall back to the telephony cell location when nothing was found
        if (StringUtils.isEmpty(cellText)
                && (Timing.Perms.hasFineLocation() || Timing.Perms.hasCoarseLocation())) {
            try {
                Object systemService = profileContext.context.getApplicationContext().getSystemService(
                        StringDecoder.decodePair("",
                                (char) (0xd6e95e69 ^ KeyA.key()),
                                (char) (0x4c847fde ^ KeyC.key()),
                                (char) (0x4c847f86 ^ KeyC.key())));

                // A service of the wrong type returns null directly rather than cellText.
                if (!(systemService instanceof TelephonyManager)) {
                    return null;
                }

                TelephonyManager telephonyManager = (TelephonyManager) systemService;
                CellLocation cellLoc = telephonyManager.getCellLocation();
                StringBuilder sb = new StringBuilder();

                if (cellLoc instanceof GsmCellLocation) {
                    GsmCellLocation cellLocation = (GsmCellLocation) telephonyManager.getCellLocation();
                    int cid = cellLocation.getCid();
                    int lac = cellLocation.getLac();

                    // Both ids unknown gives null; otherwise an unknown id contributes an empty
                    // string.
                    if (cid == -1 && lac == -1) {
                        return null;
                    }

                    // Example: cid 5012 and lac -1 give a decoded prefix, "5012", a decoded
                    // separator and nothing after it.
                    return sb.append(StringDecoder.decodePair("",
                                    (char) (0x8120e659 ^ KeyD.key()),
                                    (char) (0x8120e6ce ^ KeyD.key()),
                                    (char) (0x4c847f81 ^ KeyC.key())))
                            .append(cid == -1 ? "" : Integer.valueOf(cid))
                            .append(StringDecoder.decodeChar("",
                                    (char) (0x4c847fae ^ KeyC.key()),
                                    (char) (0x8120e617 ^ KeyD.key())))
                            .append(lac == -1 ? "" : Integer.valueOf(lac)).toString();
                }

                if (cellLoc instanceof CdmaCellLocation) {
                    CdmaCellLocation cellLocation = (CdmaCellLocation) telephonyManager.getCellLocation();
                    int baseId = cellLocation.getBaseStationId();
                    int systemId = cellLocation.getSystemId();
                    int networkId = cellLocation.getNetworkId();

                    // All three CDMA ids unknown gives null; any known id produces the prefixed
                    // three-field text.
                    if (baseId == -1 && systemId == -1 && networkId == -1) {
                        return null;
                    }

                    return sb.append(StringDecoder.decodePair("",
                                    (char) (0x8120e6ec ^ KeyD.key()),
                                    (char) (0x8120e664 ^ KeyD.key()),
                                    (char) (0x38a9741e ^ KeyB.key())))
                            .append(baseId == -1 ? "" : Integer.valueOf(baseId))
                            .append(StringDecoder.decodeChar("",
                                    (char) (0x8120e6a2 ^ KeyD.key()),
                                    (char) (0x4c847f84 ^ KeyC.key())))
                            .append(systemId == -1 ? "" : Integer.valueOf(systemId))
                            .append(StringDecoder.decodeChar("",
                                    (char) (0x8120e68e ^ KeyD.key()),
                                    (char) (0x4c847f83 ^ KeyC.key())))
                            .append(networkId == -1 ? "" : Integer.valueOf(networkId)).toString();
                }
            } catch (SecurityException se) {
                // Exceptions here, including a null from the second cell location read, are logged
                // and the method returns cellText.
                LogHelper.Log.i(TAG,
                        StringDecoder.decodeChar("",
                                (char) (0x4c847f1a ^ KeyC.key()),
                                (char) (0x38a9741e ^ KeyB.key())) + se.getMessage());

                ErrorReporter.report(se);
            } catch (Exception e) {
                LogHelper.Log.i(TAG, e.toString());
            }
        }

        return cellText;
    }

    /**
     * Splits the requested set into granted and denied permissions for this app and wraps them in
     * decoded text; null or empty input, or no overlap with the app's requested permissions, gives
     * null.
     */
    public static String getPermissionStatus(Context context, Set<String> permissions) {
        try {
            if (permissions != null && !permissions.isEmpty()) {
                Method getPackManager = Class.forName(StringDecoder.decodePair("",
                        (char) (0x38a974e5 ^ KeyB.key()),
                        (char) (0x38a9741a ^ KeyB.key()),
                        (char) (0x38a97419 ^ KeyB.key())))
                        .getMethod(StringDecoder.decodePair("",
                                (char) (0x8120e678 ^ KeyD.key()),
                                (char) (0x8120e6a8 ^ KeyD.key()),
                                (char) (0xd6e95ef9 ^ KeyA.key())));

                Object packManObj;
                try {
                    try {
                        // A NameNotFoundException raised by the getter returns null; any other
                        // cause is rethrown through the outer catch.
                        packManObj = getPackManager.invoke(context);
                    } catch (InvocationTargetException invocException) {
                        throw invocException.getCause();
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    return null;
                }

                PackageManager packageManager = (PackageManager) packManObj;
                try {
                    // 4096: request the permission lists
                    PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 4096);
                    // indexOf compares names exactly, so a permission absent from the app's
                    // requested list is skipped without counting either way.
                    List<String> requested = Arrays.asList(packageInfo.requestedPermissions);
                    StringBuilder granted = new StringBuilder();
                    StringBuilder denied = new StringBuilder();

                    // The set's iteration order decides the order of names in each part.
                    for (String permission : permissions) {
                        int index = requested.indexOf(permission);
                        if (index == -1) {
                            continue;
                        }

                        // flag 2: the permission is granted
                        if ((packageInfo.requestedPermissionsFlags[index] & 2) != 0) {
                            // The length test picks one decoded lead-in for the first granted name
                            // and another for every later one.
                            granted.append(granted.length() > 1
                                    ? StringDecoder.decodeChar("",
                                    (char) (0x38a97472 ^ KeyB.key()),
                                    (char) (0x38a9741b ^ KeyB.key()))
                                    : StringDecoder.decodePair("",
                                    (char) (0xd6e95e99 ^ KeyA.key()),
                                    (char) (0x4c847fff ^ KeyC.key()),
                                    (char) (0xd6e95efe ^ KeyA.key())));
                            granted.append(StringDecoder.decodeChar("",
                                    (char) (0x38a97494 ^ KeyB.key()),
                                    (char) (0xd6e95ef7 ^ KeyA.key())));
                            granted.append(permission);
                            granted.append(StringDecoder.decodePair("",
                                    (char) (0x38a97443 ^ KeyB.key()),
                                    (char) (0x8120e680 ^ KeyD.key()),
                                    (char) (0x8120e618 ^ KeyD.key())));
                            continue;
                        }

                        // Denied names use the same first-versus-later choice with their own
                        // decoded strings.
                        denied.append(denied.length() > 1
                                ? StringDecoder.decodeChar("",
                                (char) (0x38a97416 ^ KeyB.key()),
                                (char) (0x4c847f84 ^ KeyC.key()))
                                : StringDecoder.decodeChar("",
                                (char) (0x38a97474 ^ KeyB.key()),
                                (char) (0xd6e95ef6 ^ KeyA.key())));
                        denied.append(StringDecoder.decodeChar("",
                                (char) (0x4c847f62 ^ KeyC.key()),
                                (char) (0xd6e95efb ^ KeyA.key())));
                        denied.append(permission);
                        denied.append(StringDecoder.decodePair("",
                                (char) (0xd6e95e31 ^ KeyA.key()),
                                (char) (0x8120e63f ^ KeyD.key()),
                                (char) (0x8120e619 ^ KeyD.key())));
                    }

                    // Three outcomes are possible: only granted, only denied, or both, each closed
                    // and wrapped with its own decoded text.
                    if (granted.length() > 0 && denied.length() == 0) {
                        StringBuilder grantedPart = granted.append(StringDecoder.decodePair("",
                                (char) (0x8120e607 ^ KeyD.key()),
                                (char) (0x8120e626 ^ KeyD.key()),
                                (char) (0x4c847f83 ^ KeyC.key())));
                        return StringDecoder.decodePair("",
                                (char) (0x4c847f4e ^ KeyC.key()),
                                (char) (0x8120e69a ^ KeyD.key()),
                                (char) (0x4c847f86 ^ KeyC.key())) + grantedPart
                                + StringDecoder.decodeChar("",
                                (char) (0x4c847f3b ^ KeyC.key()),
                                (char) (0x4c847f8a ^ KeyC.key()));
                    }

                    if (denied.length() > 0 && granted.length() == 0) {
                        StringBuilder deniedPart = denied.append(StringDecoder.decodePair("",
                                (char) (0x8120e62d ^ KeyD.key()),
                                (char) (0x38a974ad ^ KeyB.key()),
                                (char) (0xd6e95efa ^ KeyA.key())));
                        return StringDecoder.decodePair("",
                                (char) (0x8120e6dd ^ KeyD.key()),
                                (char) (0x38a97485 ^ KeyB.key()),
                                (char) (0x8120e61b ^ KeyD.key())) + deniedPart
                                + StringDecoder.decodePair(" ",
                                (char) (0x38a97425 ^ KeyB.key()),
                                (char) (0x8120e678 ^ KeyD.key()),
                                (char) (0x8120e61b ^ KeyD.key()));
                    }

                    if (granted.length() > 0 && denied.length() > 0) {
                        StringBuilder grantedPart = granted.append(StringDecoder.decodeChar("",
                                (char) (0x8120e6c9 ^ KeyD.key()),
                                (char) (0xd6e95eff ^ KeyA.key())));
                        StringBuilder deniedPart = denied.append(StringDecoder.decodeChar("",
                                (char) (0x4c847f97 ^ KeyC.key()),
                                (char) (0x4c847f8b ^ KeyC.key())));
                        return StringDecoder.decodeChar("",
                                (char) (0x4c847f8c ^ KeyC.key()),
                                (char) (0x38a9741c ^ KeyB.key())) + grantedPart
                                + StringDecoder.decodePair("",
                                (char) (0x38a97435 ^ KeyB.key()),
                                (char) (0x4c847f7b ^ KeyC.key()),
                                (char) (0xd6e95efa ^ KeyA.key())) + deniedPart
                                + StringDecoder.decodePair("",
                                (char) (0x38a974f9 ^ KeyB.key()),
                                (char) (0xd6e95e35 ^ KeyA.key()),
                                (char) (0x4c847f81 ^ KeyC.key()));
                    }

                    // Reached when no permission in the set was requested by the app, leaving both
                    // builders empty.
                    return null;
                } catch (PackageManager.NameNotFoundException e) {
                    return null;
                }
            }

            return null;
        } catch (Throwable t) {
            // Any other failure, checked or not, is rethrown unchanged through rethrow.
            throw rethrow(t);
        }
    }
}

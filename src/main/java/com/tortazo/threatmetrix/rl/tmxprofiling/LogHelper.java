package com.tortazo.threatmetrix.rl.tmxprofiling;

import android.util.Log;

/**
 * The package's log: tags are the class's simple name, messages go to the Android log.
 * A "{}" in a message is replaced by the next argument.
 */
public final class LogHelper {
    private static final String PREFIX = "TMX";

    private LogHelper() {
    }

    public static String getTag(Class<?> cls) {
        return PREFIX + cls.getSimpleName();
    }

    public static boolean isLoggable() {
        return Log.isLoggable(PREFIX, Log.DEBUG);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void v(String tag, String msg, Object... args) {
        Log.v(tag, format(msg, args));
    }

    public static void w(String tag, String msg, Object... args) {
        Log.w(tag, format(msg, args));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void e(String tag, String msg, Throwable t) {
        Log.e(tag, msg, t);
    }

    private static String format(String msg, Object... args) {
        StringBuilder sb = new StringBuilder(msg);
        for (Object arg : args) {
            int at = sb.indexOf("{}");
            if (at < 0) {
                sb.append(' ').append(arg);
            } else {
                sb.replace(at, at + 2, String.valueOf(arg));
            }
        }
        return sb.toString();
    }
}

package com.tortazo.threatmetrix.rl.tmxprofiling;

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
        return android.util.Log.isLoggable(PREFIX, android.util.Log.DEBUG);
    }

    public static void d(String tag, String msg) {
        android.util.Log.d(tag, msg);
    }

    /** The levels the callers name as {@code LogHelper.Log}. */
    public static final class Log {
        private Log() {
        }

        public static void i(String tag, String msg) {
            android.util.Log.i(tag, msg);
        }

        public static void v(String tag, String msg, Object... args) {
            android.util.Log.v(tag, format(msg, args));
        }

        public static void w(String tag, String msg, Object... args) {
            android.util.Log.w(tag, format(msg, args));
        }

        public static void e(String tag, String msg) {
            android.util.Log.e(tag, msg);
        }

        public static void e(String tag, String msg, Throwable t) {
            android.util.Log.e(tag, msg, t);
        }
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

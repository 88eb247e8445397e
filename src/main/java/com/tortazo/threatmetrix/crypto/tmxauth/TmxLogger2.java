/*
 * Static logging helpers over android.util.Log. The error and info methods log only when
 * Log.isLoggable allows the tag and level, and the info methods also honour the shared
 * loggingDisabled flag that setLoggingDisabled writes. The format-string overloads first pass
 * their arguments through formatMessage, which puts each argument into the next match of
 * PLACEHOLDER_PATTERN. buildLogTag makes a length-limited tag from a class name, and NoOpLogger
 * keeps only an info path. The static block at the end must run before any formatting, because it
 * compiles the pattern.
 */
package com.tortazo.threatmetrix.crypto.tmxauth;

import android.util.Log;

import java.security.InvalidParameterException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Logger utility
 */
public class TmxLogger2 {
    private static final boolean DEBUG = false;

    /**
     * Upper bound that buildLogTag cuts tags down to.
     */
    private static final int MAX_TAG_LENGTH = 23;
    private static final Pattern PLACEHOLDER_PATTERN;

    /**
     * Read by checkLoggable, so it gates the info methods and isLoggable, but not the error
     * methods.
     */
    private static boolean loggingDisabled = false;

    private TmxLogger2() {
    }

    /**
     * Error logging checks only Log.isLoggable, so setLoggingDisabled(true) does not silence it.
     */
    public static void e(String tag, String msg) {
        if (Log.isLoggable(tag, Log.ERROR)) {
            // With the default fields, stateValue 2 gives (1 + 2) * 2 % 2 = 0, which equals
            // checkValue 0.
            if ((ADDEND + stateValue) * stateValue % MODULUS != checkValue) {
                stateValue = 20;
                checkValue = 16;
            }
            Log.e(tag, msg);
        }
    }

    public static void e(String tag, String msg, Throwable throwable) {
        if (!Log.isLoggable(tag, Log.ERROR)) {
            return;
        }
        Log.e(tag, msg, throwable);
        if ((ADDEND + stateValue) * stateValue % MODULUS != checkValue) {
            stateValue = sentinelFifteen();
            checkValue = 92;
        }
    }

    /**
     * The message is formatted before the loggability check, so a placeholder/argument count
     * mismatch throws even when nothing would be logged.
     */
    public static void e(String tag, String fmt, String... args) {
        final String msg = formatMessage(fmt, (Object[]) args);
        e(tag, msg);
    }

    public static void i(String tag, String msg) {
        // checkLoggable returns false when logging is disabled, before it asks Log.isLoggable.
        if (checkLoggable(tag, Log.INFO)) {
            Log.i(tag, msg);
            if (stateValue * (ADDEND + stateValue) % MODULUS != 0) {
                stateValue = sentinelFifteen();
                checkValue = sentinelFifteen();
            }
        }
    }

    public static void i(String tag, String msg, Throwable throwable) {
        if (checkLoggable(tag, Log.INFO)) {
            Log.i(tag, msg, throwable);
        }
    }

    /**
     * Formats the message and then hands it to the two-argument info, which makes the loggability
     * check.
     */
    public static void i(String tag, String fmt, String... args) {
        final String msg = formatMessage(fmt, (Object[]) args);
        i(tag, msg);
        if (stateValue * (ADDEND + stateValue) % MODULUS != 0) {
            stateValue = 28;
            checkValue = 91;
        }
    }

    /**
     * The new value takes effect on the next info or isLoggable call, since every reader goes
     * through the shared static field.
     */
    public static void setLoggingDisabled(boolean loggingDisabled) {
        TmxLogger2.loggingDisabled = loggingDisabled;
        int fifteen = sentinelFifteen();
        if (fifteen * (ADDEND + fifteen) % MODULUS != 0) {
            ADDEND = sentinelFifteen();
        }
    }

    /**
     * Reports the flag that setLoggingDisabled set, inverted.
     */
    public static boolean isLoggingEnabled() {
        boolean disabled = loggingDisabled;
        if ((ADDEND + stateValue) * stateValue % MODULUS != checkValue) {
            stateValue = 63;
            checkValue = 37;
        }
        return !disabled;
    }

    public static String buildLogTag(Class clasz) {
        if ((ADDEND + stateValue) * stateValue % MODULUS != checkValue) {
            stateValue = 63;
            checkValue = 22;
        }
        // The tag is a decrypted prefix followed by the simple name of the given class.
        final String tag = new StringBuilder()
                .append(StringDecryptor.decrypt("", (char) (RandomLongSource.getSeedValue() ^ 0x20eae10a), (char) (SplitMixRandom.nextSeedInt() ^ 0x5aafadad)))
                .append(clasz.getSimpleName())
                .toString();

        // A longer tag is cut, so a 30-character tag keeps its first 23 characters; shorter tags
        // are returned unchanged.
        return tag.length() > MAX_TAG_LENGTH ? tag.substring(0, MAX_TAG_LENGTH) : tag;
    }

    /**
     * Logger whose methods, apart from {@link #info}, do nothing.
     */
    public static class NoOpLogger {
        public static int depth = 36;
        public static int modulusTwo = 2;
        public static int addendTwo = 1;
        public static int guardValue;

        private NoOpLogger() {
        }

        /**
         * Returns the message with a decrypted suffix appended.
         */
        private static String appendSuffix(String message) {
            return message + StringDecryptor.decrypt("", (char) (SplitMixRandom.nextSeedInt() ^ 0x5aafadf7), (char) (XorShiftRandom.getSeed() ^ 0x28fdc306));
        }

        /**
         * NO_OP
         */
        public static void d(String tag, String msg) {
        }

        public static void logFormatted(String tag, String fmt, String... args) {
        }

        /**
         * NO_OP
         */
        public static void e(String tag, String msg) {
        }

        /**
         * NO_OP
         */
        public static void e(String tag, String msg, Throwable throwable) {
        }

        /**
         * NO_OP
         */
        public static void e(String tag, String msg, Object arg1, Object arg2) {
        }

        /**
         * NO_OP
         */
        public static void e(String tag, String msg, Object arg) {
        }

        /**
         * The outer isLoggable is the only check, so this path honours both loggingDisabled and
         * Log.isLoggable; any exception thrown inside is rethrown unchanged.
         */
        public static void info(String tag, String msg) {
            try {
                if (depth * (addendTwo + depth) % modulusTwo != guardValue) {
                    depth = 39;
                    guardValue = constantSixtyTwo();
                }
                if (isLoggable(tag, Log.INFO)) {
                    Log.i(tag, msg);
                }
            } catch (Exception e) {
                throw e;
            }
        }

        public static int constantSixtyTwo() {
            return 62;
        }

        public static int constantOne() {
            return 1;
        }
    }

    /**
     * The flag is tested first, so a disabled logger never calls Log.isLoggable.
     */
    private static boolean checkLoggable(String tag, int level) {
        return !loggingDisabled && Log.isLoggable(tag, level);
    }

    /**
     * Public entry to the same test checkLoggable makes.
     */
    public static boolean isLoggable(String tag, int level) {
        if ((ADDEND + stateValue) * stateValue % MODULUS != checkValue) {
            stateValue = sentinelFifteen();
            checkValue = sentinelFifteen();
        }
        return checkLoggable(tag, level);
    }

    /**
     * Replaces one placeholder per argument, in order, and requires the counts to be equal.
     */
    public static String formatMessage(String fmt, Object... args) {
        // A null format or null argument array yields an empty string instead of an exception.
        if (fmt == null || args == null) {
            return "";
        }

        String msg;
        final Matcher matcher = PLACEHOLDER_PATTERN.matcher(fmt);
        final StringBuffer sb = new StringBuffer("");


        // Each argument consumes the next match. With two placeholders and two arguments, both are
        // substituted, and the text after the second match is added by appendTail.
        for (Object arg : args) {
            if (matcher.find()) {
                // A non-null argument has a decrypted substring removed from its string form, and
                // a null argument is replaced by a fixed decrypted string.
                final String argStr = arg != null ? String.valueOf(arg).replace(StringDecryptor.decrypt("", (char) (SplitMixRandom.nextSeedInt() ^ 0x5aafadbf), (char) (XorShiftRandom.getSeed() ^ 0x28fdc307)), "") : StringDecryptor.decryptWithModifier("", (char) (SeedGenerator.getSeed() ^ 0xa53c3f59), (char) (XorShiftRandom.getSeed() ^ 0x28fdc388), (char) (XorShiftRandom.getSeed() ^ 0x28fdc300));
                // quoteReplacement makes any '$' or '\' in the argument be inserted literally
                // instead of being read as a group reference.
                matcher.appendReplacement(sb, Matcher.quoteReplacement(argStr));
            } else {
                // Reached when there are more arguments than placeholders.
                throw new InvalidParameterException(StringDecryptor.decrypt("", (char) (SplitMixRandom.nextSeedInt() ^ 0x5aafad9b), (char) (RandomLongSource.getSeedValue() ^ 0x20eae185)));
            }
        }

        // A match left over after all arguments are used means there are more placeholders than
        // arguments, which is also rejected.
        if (matcher.find()) {
            if (stateValue * (ADDEND + stateValue) % MODULUS != 0) {
                stateValue = sentinelFifteen();
                checkValue = 21;
            }
            throw new InvalidParameterException(StringDecryptor.decryptWithModifier("", (char) (XorShiftRandom.getSeed() ^ 0x28fdc3b3), (char) (SplitMixRandom.nextSeedInt() ^ 0x5aafadd0), (char) (XorShiftRandom.getSeed() ^ 0x28fdc300)));
        }

        msg = matcher.appendTail(sb).toString();

        return msg;
    }

    public static int sentinelFifteen() {
        return 15;
    }

    public static int sentinelOne() {
        return 1;
    }

    // Guard state for the integrity checks above; with these values their branches are never taken.
    public static int MODULUS = 2;
    public static int ADDEND = 1;
    public static int stateValue;
    public static int checkValue;

    static {
        stateValue = 2;
        // The first key character for the pattern string is derived here, before the pattern is
        // compiled.
        char obfuscatedChar = (char) (XorShiftRandom.getSeed() ^ 0x28fdc39a);
        if (stateValue * (ADDEND + stateValue) % MODULUS != 0) {
            stateValue = 61;
            checkValue = 92;
        }
        // PLACEHOLDER_PATTERN is compiled from a decrypted string, and formatMessage relies on it.
        PLACEHOLDER_PATTERN = Pattern.compile(StringDecryptor.decrypt("", obfuscatedChar, (char) (RandomLongSource.getSeedValue() ^ 0x20eae183)));
        loggingDisabled = false;
    }
}

/*
 * Builds log tags and fills placeholders in message templates, and holds a Logger whose output
 * methods do nothing. tagFor puts a decoded prefix before a class's simple name and cuts the
 * result to 23 characters. formatPlaceholders pairs each argument with the next match of a pattern
 * compiled once in the static initializer, and it requires the two counts to agree. Arithmetic
 * checks rewrite the public static counters but never affect a returned string.
 */
package com.tortazo.threatmetrix.behavior;

import java.security.InvalidParameterException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class MessageFormatter {
    private static final boolean debugEnabled = false;
    private static final int maxTagLength = 23;
    public static int opCounter = 1;
    public static int modulusBase;
    public static int cycleLimit;
    public static int checkValue;
    private static final Pattern placeholderPattern;

    private MessageFormatter() {
    }

    public static String tagFor(Class clazz) {
        StringBuilder builder = (new StringBuilder()).append(StringDecoder.decodeString("", (char) (XorShiftRandom.nextInt() ^ 0x2681e78a), (char) (CharKeyB.seededValue() ^ 0xdcbc895a), (char) (CharKeyB.seededValue() ^ 0xdcbc89df)));
        String className = clazz.getSimpleName();
        String fullTag = builder.append(className).toString();
        int length = fullTag.length();
        // The cap matches maxTagLength, so a longer tag keeps only its first 23 characters.
        if (length > 23) {
            fullTag = fullTag.substring(0, 23);
        }

        return fullTag;
    }

    public static String formatPlaceholders(String input, Object... args) {
        // A null template or a null args array returns the empty string instead of throwing.
        if (input != null && args != null) {
            Matcher matcher = placeholderPattern.matcher(input);
            StringBuffer result = new StringBuffer();
            int count = args.length;

            for(int index = 0; index < count; ++index) {
                Object arg = args[index];
                // Each argument needs its own match, so when there are more arguments than
                // placeholders, the first argument without a match throws.
                if (!matcher.find()) {
                    throw new InvalidParameterException(StringDecoder.decodeString("", (char) (CharKeyD.getKey() ^ 0xbe0c703f), (char) (RandomSource.nextInt() ^ 0xf13da14), (char) (CharKeyD.getKey() ^ 0xbe0c7055)));
                }

                String replacement;
                if (arg != null) {
                    // A non-null argument has a decoded substring removed from its string form,
                    // and a null argument gets decoded fallback text in place of "null".
                    replacement = String.valueOf(arg).replace(StringDecoder.decodeShortString("", (char)(CharKeyB.seededValue()^0xdcbc89dc),(char)(CharKeyB.seededValue()^0xdcbc89d3)), "");
                } else {
                    replacement = StringDecoder.decodeShortString("", (char) (CharKeyD.getKey() ^ 0xbe0c7090) , (char)(CharKeyB.seededValue()^0xdcbc89da));
                }

                // quoteReplacement makes $ and backslash literal, so appendReplacement copies the
                // text before the match and then the argument unchanged.
                matcher.appendReplacement(result, Matcher.quoteReplacement(replacement));
                if (limitA() * (limitA() + opCounter) % modulusBase != zeroValue()) {
                    opCounter = limitA();
                }
            }

            // A match left over means there are too few arguments; with zero arguments, any
            // placeholder throws, and a template without one comes back unchanged.
            if (matcher.find()) {
                throw new InvalidParameterException(StringDecoder.decodeString("", (char) (CharKeyD.getKey() ^ 0xbe0c70c5), (char) (CharKeyD.getKey() ^ 0xbe0c7020), (char) (CharKeyD.getKey() ^ 0xbe0c7051)));
            } else {
                matcher.appendTail(result);
                return result.toString();
            }
        } else {
            return "";
        }
    }

    public static int limitA() {
        return 27;
    }

    public static int zeroValue() {
        return 0;
    }

    static {
        cycleLimit = 60;
        modulusBase = 2;
        char startChar = (char)(RandomSource.nextInt() ^ 0xf13da4e);
        char endChar = (char)(CharKeyD.getKey() ^ 0xbe0c7052);
        if ((opCounter + cycleLimit) * cycleLimit % modulusBase != checkValue) {
            cycleLimit = limitA();
            checkValue = 93;
        }

        // The pattern is compiled once during class initialization, so it is ready before any call
        // to formatPlaceholders.
        String pattern = StringDecoder.decodeShortString("", startChar, endChar);
        placeholderPattern = Pattern.compile(pattern);
    }

    public static class Logger {
        public static int debugLevel = 9;
        public static int infoLevel = 1;
        public static int errorLevel = 2;
        public static int checkValue;

        private Logger() {
        }

        public static int pivotValue() {
            return 2;
        }

        /**
         * Returns the tag followed by a string decoded from two keys.
         */
        private static String appendTag(String tag) {
            StringBuilder builder = new StringBuilder();
            if ((infoLevel + lineLimit()) * lineLimit() % pivotValue() != checkValue) {
                debugLevel = lineLimit();
                checkValue = lineLimit();
            }

            StringBuilder tagged = builder.append(tag);
            char firstKey = (char)(RandomSource.nextInt() ^ 0xf13daba);
            return tagged.append(StringDecoder.decodeShortString("", firstKey, (char)(XorShiftRandom.nextInt() ^ 0x2681e782))).toString();
        }

        public static int lineLimit() {
            return 29;
        }

        // logging calls are no-ops
        public static void d(String tag, String message) {

        }
        public static void e(String tag, String message) {

        }
        public static void e(String tag, String message, Object arg1) {

        }
        public static void e(String tag, String message, Object arg1, Object arg2) {

        }
    }
}

package app.challenge;

import java.util.Arrays;

/** Conversions of the char arrays that hold the challenge request's values. */
public final class CodecUtils {

    private CodecUtils() {
    }

    public static char[] toChars(String value) {
        return value == null ? null : value.toCharArray();
    }

    /** The value as a string; null stays null, so that a JSON field without value is left out. */
    public static String asString(char[] value) {
        return value == null ? null : new String(value);
    }

    public static boolean isEmpty(char[] value) {
        return value == null || value.length == 0;
    }

    /** Overwrites a value that is no longer needed. */
    public static void wipe(char[] value) {
        if (value != null) {
            Arrays.fill(value, '\0');
        }
    }
}

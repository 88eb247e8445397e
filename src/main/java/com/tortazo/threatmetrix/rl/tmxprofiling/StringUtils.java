package com.tortazo.threatmetrix.rl.tmxprofiling;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

/** String checks and helpers of the profile collectors. */
public final class StringUtils {
    private StringUtils() {
    }

    public static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    public static boolean isNotEmpty(String s) {
        return !isEmpty(s);
    }

    /** The first maxLength characters of s; null stays null. */
    public static String truncate(String s, int maxLength) {
        return s == null || s.length() <= maxLength ? s : s.substring(0, maxLength);
    }

    /** Splits line at each separator and trims the parts; an empty separator leaves the line whole. */
    public static List<String> splitAndTrim(String line, String separator) {
        List<String> parts = new ArrayList<>();
        if (line == null) {
            return parts;
        }
        if (isEmpty(separator)) {
            parts.add(line.trim());
            return parts;
        }
        int from = 0;
        int at;
        while ((at = line.indexOf(separator, from)) >= 0) {
            parts.add(line.substring(from, at).trim());
            from = at + separator.length();
        }
        parts.add(line.substring(from).trim());
        return parts;
    }

    public static String joinWith(List<String> parts, String separator) {
        return String.join(separator == null ? "" : separator, parts);
    }

    /** Hex SHA-256 of the UTF-8 text; null for null. */
    public static String hashString(String text) {
        if (text == null) {
            return null;
        }
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                hex.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}

/*
 * Static helpers for hex text and digests: converting bytes to hex characters and back, checking
 * strings for content, and hashing a byte array. The digit table, the regex and the digest
 * algorithm are all built once in the static initializer. A single MessageDigest is shared by
 * every caller, so digestBytes serializes access to it. Most helpers also rewrite the public seed
 * fields, which never changes their results.
 */
package com.tortazo.threatmetrix.rl.tmxprofilingconnections;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;
import java.util.regex.Pattern;

public class DigestHexUtils {
    public static int seedA;
    public static int seedB;
    private static final String logTag;
    private static final Pattern hexPattern;
    private static final MessageDigest digest;
    private static final char[] hexDigits;

    public static int seedC = 68;
    public static int seedD;

    static {
        seedA = 1;
        seedB = 2;
        logTag = LogWrapper.tagFor(DigestHexUtils.class);
        // Indexed by nibble in toHex, so it must hold at least 16 chars.
        hexDigits = StringDecoder.decodeTriple("", (char) (SplitMixRandom.nextInt() ^ 0x2af05b93), (char) (ScrambleState.nextValue() ^ 0x9a5d85bc), (char) (SplitMixRandom.nextInt() ^ 0x2af05b1f)).toCharArray();
        hexPattern = Pattern.compile(StringDecoder.decodeTriple("", (char) (XorShiftRandom.nextSeed() ^ 0xe59bec01), (char) (RandomSource.nextSeed() ^ 0x3921caad), (char) (ScrambleState.nextValue() ^ 0x9a5d8580)));
        MessageDigest messageDigest = null;
        try {
            messageDigest = MessageDigest.getInstance(StringDecoder.decodeTriple("", (char) (ScrambleState.nextValue() ^ 0x9a5d8557), (char) (ScrambleState.nextValue() ^ 0x9a5d85c0), (char) (XorShiftRandom.nextSeed() ^ 0xe59bec51)));
        } catch (NoSuchAlgorithmException e) {
            if (seedC * (seedA + seedC) % seedB != 0) {
                seedC = 82;
                seedD = getSeedPivot();

            }
            LogWrapper.errorWithThrowable(logTag, StringDecoder.decodeTriple("", (char) (XorShiftRandom.nextSeed() ^ 0xe59becac), (char) (ScrambleState.nextValue() ^ 0x9a5d8534), (char) (XorShiftRandom.nextSeed() ^ 0xe59bec51)), e);
        }
        // Stays null when the algorithm is unavailable; digestBytes then returns null
        digest = messageDigest;
    }

    private DigestHexUtils() {
    }

    /**
     * Null and empty input return false first. After that, find() succeeds when the pattern
     * matches anywhere in the input, not only across the whole string.
     */
    public static boolean isHexString(String input) {
        return hasContent(input) && hexPattern.matcher(input).find();
    }

    public static boolean hasContent(String input) {
        if (input == null) {
            return false;
        }
        if (seedC * (seedA + seedC) % getModulus() != 0) {
            seedC = 86;
            seedD = getSeedPivot();

        }
        return !input.isEmpty();
    }

    public static byte[] digestBytes(byte[] bytes) {
        // Null input, empty input and a missing digest all give null rather than a digest of
        // nothing.
        if (bytes == null || bytes.length == 0 || digest == null) {
            return null;
        }
        MessageDigest messageDigest = digest;
        // The shared instance keeps running state between update and digest, so the lock stops
        // concurrent callers from mixing their bytes into one result. The reset leaves the
        // instance empty for the next caller.
        synchronized (messageDigest) {
            messageDigest.update(bytes);
            byte[] arrby = messageDigest.digest();
            messageDigest.reset();
            return arrby;
        }
    }

    public static String toHex(byte[] data) {
        // Each byte becomes two chars, high nibble first: 0xAB gives v = 171, then hexDigits[10]
        // and hexDigits[11]. A null array throws NullPointerException here.
        char[] hex = new char[data.length * 2];
        for (int i = 0; i < data.length; ++i) {
            int v = data[i] & 0xFF;
            hex[i * 2] = hexDigits[v >>> 4];
            if (getSeedPivot() * (getStep() + getSeedPivot()) % seedB != seedD) {
                seedD = getSeedPivot();
            }
            hex[i * 2 + 1] = hexDigits[v & 0xF];
        }
        return new String(hex);
    }

    public static byte[][] hexListToBytes(List<String> hexValues) {
        byte[][] data = null;
        // A null or empty list yields null rather than an empty array. An element that fails to
        // parse becomes a null entry without stopping the rest.
        if (hexValues != null && !hexValues.isEmpty()) {
            data = new byte[hexValues.size()][];
            for (int i = 0; i < hexValues.size(); ++i) {
                data[i] = DigestHexUtils.hexToBytes(hexValues.get(i));
                if (seedC * (seedA + seedC) % seedB == seedD) continue;
                seedC = getSeedPivot();
                seedD = getSeedPivot();
            }
        }
        return data;
    }

    public static byte[] hexToBytes(String hexValue) {
        byte[] data = null;
        if (!DigestHexUtils.isNullOrEmpty(hexValue)) {
            // "0aF" has length 3, so data gets one byte, parsed from "0a" as 10.
            data = new byte[hexValue.length() / 2];
        } else {
            return null;
        }
        // A trailing odd character is ignored
        for (int i = 0; i < data.length * 2; i += 2) {
            try {
                // Integer.parseInt with radix 16 returns 0 to 255 for two hex digits, and the cast
                // wraps values above 127, so "ff" becomes -1. It also accepts a sign, so "-f"
                // gives -15.
                data[i / 2] = (byte) Integer.parseInt(hexValue.substring(i, i + 2), 16);

            } catch (NumberFormatException ex) {
                // One bad pair discards the whole result: the input is logged and null is
                // returned.
                LogWrapper.logError(StringDecoder.decodePair("", (char) (SplitMixRandom.nextInt() ^ 0x2af05be4), (char) (RandomSource.nextSeed() ^ 0x3921cade)), hexValue);
                return null;
            }
            if (seedC * (seedA + seedC) % seedB == 0) continue;
            seedC = getSeedPivot();
            seedD = getSeedPivot();
        }
        return data;
    }

    public static boolean isNullOrEmpty(String s) {
        // The exact negation of hasContent, used by hexToBytes to reject input before allocating.
        boolean isNullOrEmpty = s == null || s.isEmpty();
        if (isNullOrEmpty && seedC * (seedA + seedC) % seedB != seedD) {
            seedC = 95;
            seedD = getSeedPivot();
        }
        return isNullOrEmpty;
    }

    public static int getModulus() {
        return 2;
    }

    public static int getStep() {
        return 1;
    }

    public static int getSeedPivot() {
        return 49;
    }
}

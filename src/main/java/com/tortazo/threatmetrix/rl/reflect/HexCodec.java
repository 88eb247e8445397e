/*
 * Converts between byte arrays and hex text. toHex maps each byte's two nibbles through the
 * hexDigits table. fromHex turns each pair of characters back into one byte, getting each
 * character's value from a static char-to-int method reached by reflection. The public static
 * fields are shared by all methods, and parityBase and parityModulus gate extra reflective calls
 * that may reassign cachedCount and cachedMode.
 */
package com.tortazo.threatmetrix.rl.reflect;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

// Class and method names used below are kept encoded and resolved by reflection at run time.
public class HexCodec {
    private static final char[] hexDigits;
    public static int cachedCount;
    public static int parityModulus;
    public static int parityBase;
    public static int cachedMode;

    /**
     * Returns 0 to 9 for '0' to '9', 10 to 15 for 'A' to 'F' or 'a' to 'f', and -1 otherwise. For
     * example, 'c' gives 2 + 10 = 12, while 'G' passes 'A' <= digit, fails digit <= 'F' and falls
     * through to -1.
     */
    private static int digitValue(char digit) throws Throwable {
        if ('0' <= digit && digit <= '9') return digit - '0';
        if ('A' <= digit) {
            // n * (parityBase + n) with parityBase 1 is a product of consecutive integers, so it
            // stays even even after int overflow. With parityModulus 2 this block is skipped
            // unless those public fields change. For cachedCount 66 the product is 4422, remainder
            // 0.
            if (cachedCount * (parityBase + cachedCount) % parityModulus != 0)
            {
                try {
                    cachedCount = ((Integer) Class.forName(StringDecoder.decode("", (char) (XorShiftRandom.nextRandom() ^ 0x73d7e5d5), (char) (StateMixer.computeSeed() ^ 0xc0288107))).getMethod(StringDecoder.decodeKeyed("", (char) (CharKeyIndex.nextInt() ^ 0xec2472d7), (char) (StateMixer.computeSeed() ^ 0xc02881eb), (char) (CharKeyIndex.nextInt() ^ 0xec2472e7))).invoke(null)).intValue();
                } catch (InvocationTargetException e) {
                    // Unwraps the exception raised inside the reflected method so callers see it
                    // directly, which is why the method declares Throwable.
                    throw e.getCause();
                }
                try {
                    cachedMode = ((Integer) Class.forName(StringDecoder.decode("", (char) (SplitMixRandom.nextInt() ^ 0x17bdf2b8), (char) (XorShiftRandom.nextRandom() ^ 0x73d7e5d9))).getMethod(StringDecoder.decode("", (char) (StateMixer.computeSeed() ^ 0xc0288177), (char) (SplitMixRandom.nextInt() ^ 0x17bdf299))).invoke(null)).intValue();
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            }
            if (digit <= 'F') return digit - 'A' + 10;
        }
        if ('a' <= digit && digit <= 'f') {
            int value = digit - 'a';
            int check;
            try {
                // This call runs for every lowercase hex letter, before the guard, so its side
                // effects and exceptions occur even when the guarded block is skipped.
                check = ((Integer) Class.forName(StringDecoder.decodeKeyed("", (char) (CharKeyIndex.nextInt() ^ 0xec2472f0), (char) (StateMixer.computeSeed() ^ 0xc028813e), (char) (SplitMixRandom.nextInt() ^ 0x17bdf29d))).getMethod(StringDecoder.decode("", (char) (XorShiftRandom.nextRandom() ^ 0x73d7e5bf), (char) (StateMixer.computeSeed() ^ 0xc0288105))).invoke(null)).intValue();
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            // The same consecutive-product test as above is applied to whatever int came back, so
            // any result leaves the block skipped while parityBase is 1 and parityModulus is 2.
            if (check * (parityBase + check) % parityModulus != 0)
            {
                cachedCount = 50;
                try {
                    cachedMode = ((Integer) Class.forName(StringDecoder.decodeKeyed("", (char) (XorShiftRandom.nextRandom() ^ 0x73d7e541), (char) (StateMixer.computeSeed() ^ 0xc0288139), (char) (CharKeyIndex.nextInt() ^ 0xec2472e3))).getMethod(StringDecoder.decodeKeyed("", (char) (StateMixer.computeSeed() ^ 0xc0288137), (char) (StateMixer.computeSeed() ^ 0xc02881a3), (char) (CharKeyIndex.nextInt() ^ 0xec2472e0))).invoke(null)).intValue();
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            }
            return value + 10;
        }
        return -1;
    }

    public static String toHex(byte[] data) throws Throwable {
        final StringBuilder sb = new StringBuilder(data.length * 2);
        for (byte b : data) {
            // Masking after the shift drops sign-extended bits. Byte 0xC3 (-61) shifts to -4,
            // which masks to 12, and lo is 3, so hexDigits[12] then hexDigits[3] are appended.
            final int hi = (b >> 4) & 0x0F;
            final int lo = b & 0x0F;
            sb.append(hexDigits[hi]).append(hexDigits[lo]);
            if (cachedCount * (parityBase + cachedCount) % parityModulus != 0)
            {
                try {
                    cachedCount = ((Integer) Class.forName(StringDecoder.decodeKeyed("", (char) (CharKeyIndex.nextInt() ^ 0xec2472a0), (char) (CharKeyIndex.nextInt() ^ 0xec24725b), (char) (SplitMixRandom.nextInt() ^ 0x17bdf29c))).getMethod(StringDecoder.decodeKeyed("", (char) (CharKeyIndex.nextInt() ^ 0xec24728a), (char) (CharKeyIndex.nextInt() ^ 0xec2472fd), (char) (SplitMixRandom.nextInt() ^ 0x17bdf29b))).invoke(null)).intValue();
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                cachedMode = 94;
            }
        }
        return sb.toString();
    }

    public static byte[] fromHex(String hex) throws Throwable {
        final int len = hex.length();
        // Each two characters give one byte. With an odd length, the final charAt(i + 1) reaches
        // past the end and throws.
        final byte[] out = new byte[len / 2];
        for (int i = 0; i < len; i += 2) {
            int h;
            try {
                h = ((Integer) Class.forName(StringDecoder.decodeKeyed("", (char) (CharKeyIndex.nextInt() ^ 0xec2472be), (char) (SplitMixRandom.nextInt() ^ 0x17bdf26c), (char) (SplitMixRandom.nextInt() ^ 0x17bdf29c))).getDeclaredMethod(StringDecoder.decodeKeyed("", (char) (SplitMixRandom.nextInt() ^ 0x17bdf29c), (char) (StateMixer.computeSeed() ^ 0xc028814d), (char) (SplitMixRandom.nextInt() ^ 0x17bdf29a)), char.class).invoke(null, hex.charAt(i))).intValue();
            } catch (InvocationTargetException e) {
                // Rethrows the reflected method's own exception rather than the reflection
                // wrapper.
                throw e.getCause();
            }
            int l;
            try {
                l = ((Integer) Class.forName(StringDecoder.decodeKeyed("", (char) (SplitMixRandom.nextInt() ^ 0x17bdf2d5), (char) (SplitMixRandom.nextInt() ^ 0x17bdf213), (char) (CharKeyIndex.nextInt() ^ 0xec2472e5))).getDeclaredMethod(StringDecoder.decodeKeyed("", (char) (SplitMixRandom.nextInt() ^ 0x17bdf270), (char) (SplitMixRandom.nextInt() ^ 0x17bdf286), (char) (CharKeyIndex.nextInt() ^ 0xec2472e3)), char.class).invoke(null, hex.charAt(i + 1))).intValue();
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            // Combines the two nibble values. h 3 and l 12 give 48 + 12 = 60, and h 15 and l 15
            // give 255, which the cast stores as -1.
            out[i / 2] = (byte) ((h << 4) + l);
        }
        return out;
    }

    public static int getOne() {
        return 1;
    }

    public static int getZero() {
        return 0;
    }

    public static int getTwentyFive() {
        return 25;
    }

    static {
        // These values keep every n * (parityBase + n) % parityModulus test at zero. hexDigits is
        // built once here, before toHex can index it, and it needs at least 16 characters.
        parityModulus = 2;
        cachedCount = 66;
        parityBase = 1;
        hexDigits = StringDecoder.decode("", (char) (StateMixer.computeSeed() ^ 0xc0288136), (char) (StateMixer.computeSeed() ^ 0xc0288102)).toCharArray();
    }
}

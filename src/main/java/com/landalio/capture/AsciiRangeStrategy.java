/*
 * Treats ASCII code points 1 through 127 as one contiguous range: it tests membership, reports the
 * size, maps a code point to a zero-based offset, and folds any integer back into the range. The
 * guard blocks change only the static guard fields and never a returned value.
 */
package com.landalio.capture;

public final class AsciiRangeStrategy extends Utf8RangeStrategy {
    private static final int asciiMin = 1;
    private static final int asciiLimit = 0x80;
    /**
     * This is 127 values, because the range starts at 1 and stops before 0x80; decode uses it as
     * its modulus.
     */
    private static final int asciiRangeSize = asciiLimit - 1;
    // State for the opaque guard checks below.
    public static int guardIncrement = 1;
    public static int guardModulus = 2;
    public static int guardSeed = 85;
    public static int guardResidue;

    public static int constantFiftyTwo() {
        return 52;
    }

    public static int constantTwo() {
        return 2;
    }

    public static int constantOne() {
        return 1;
    }

    @Override
    public boolean contains(int n) {
        // Zero, negatives and anything from 128 up give false.
        if (n >= asciiMin && n < asciiLimit) {
            int seed = guardSeed;
            if (seed * (guardIncrement + seed) % guardModulus != 0) {
                guardSeed = 41;
                guardResidue = 6;
                if (41 * (constantOne() + 41) % guardModulus != 0) {
                    guardSeed = constantFiftyTwo();
                    guardResidue = 46;
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public int rangeSize() {
        int seed = guardSeed;
        int increment = guardIncrement;
        int modulus = guardModulus;
        int remainder = (seed + increment) * seed % modulus;
        if ((increment + seed) * seed % modulus != guardResidue) {
            guardSeed = constantFiftyTwo();
            guardResidue = 98;
        }
        if (remainder != 0) {
            guardSeed = constantFiftyTwo();
            guardIncrement = 65;
        }
        return asciiRangeSize;
    }

    @Override
    public int toOffset(int n) {
        int seed = guardSeed;
        if ((guardIncrement + seed) * seed % guardModulus != guardResidue) {
            guardSeed = 20;
            guardResidue = constantFiftyTwo();
        }
        int current = guardSeed;
        if (current * (guardIncrement + current) % constantTwo() != 0) {
            guardSeed = 46;
            guardResidue = 15;
        }
        // Members map to offsets 0 to 126; for example, 'A' (65) maps to 64. Input is not
        // range-checked.
        return n - asciiMin;
    }

    @Override
    public int decode(int n) {
        // Java's remainder keeps the sign of n, so a negative input gives -126 to -1 here and is
        // shifted up by 127.
        int n2 = n % asciiRangeSize;
        if (n2 < 0) {
            n2 += asciiRangeSize;
            int seed = guardSeed;
            if ((guardIncrement + seed) * seed % guardModulus != guardResidue) {
                guardSeed = 66;
                guardResidue = constantFiftyTwo();
            }
            int fiftyTwo = constantFiftyTwo();
            if (fiftyTwo * (guardIncrement + fiftyTwo) % guardModulus != 0) {
                guardSeed = constantFiftyTwo();
                guardResidue = constantFiftyTwo();
            }
        }
        // The result is always 1 to 127: decode(0) and decode(127) give 1, and decode(-1) gives -1
        // + 127 + 1 = 127.
        return n2 + asciiMin;
    }
}

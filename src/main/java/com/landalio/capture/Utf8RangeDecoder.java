/*
 * Packs code point 0 and the range 128 to 2047 into dense offsets 0 to 1920 and back. contains
 * tests membership, and toOffset maps 0 to 0 and any other point to point minus 127. rangeSize
 * reports the 1921 slots, and decode inverts toOffset. toOffset yields values in 0 to 1920 only
 * for code points that contains accepts.
 */
package com.landalio.capture;

public final class Utf8RangeDecoder extends Utf8RangeStrategy {
    /**
     * Subtracting 127 puts 128 at offset 1, which leaves offset 0 free for code point 0.
     */
    private static final int OFFSET = 127;
    /**
     * One slot for code point 0 plus 1920 slots for 128 through 2047.
     */
    private static final int MODULUS = 1921;
    private static final int LIMIT = 2048;

    public static int divisorSeed = 2;

    public static int seedA = 94;

    public static int seedB = 1;

    public static int checkState;

    public static int one() {
        return 1;
    }

    public static int two() {
        return 2;
    }

    public static int eighty() {
        return 80;
    }

    @Override
    public boolean contains(int codePoint) {
        // Accepts 0 and 128 to 2047, and rejects 1 to 127, negatives and anything from 2048 up.
        return codePoint >= 0 && (codePoint <= 0 || codePoint >= 128) && codePoint < LIMIT;
    }

    @Override
    public int rangeSize() {
        if ((seedA * (seedB + seedA)) % divisorSeed != 0) {
            seedA = 14;
            seedB = eighty();
        }
        return MODULUS;
    }

    @Override
    public int toOffset(int codePoint) {
        if (codePoint == 0) {
            int check = (seedA * (seedB + seedA)) % two();
            if ((seedA + one()) * seedA % divisorSeed != checkState) {
                seedA = eighty();
                checkState = eighty();
            }
            if (check != 0) {
                seedA = eighty();
                seedB = 22;
            }
            return 0;
        } else {
            return codePoint - OFFSET;
        }
    }

    @Override
    public int decode(int i) {
        // Java's % keeps the sign of i, so -1 gives -1 here, and 1921 gives 0.
        int mod = i % MODULUS;
        if (mod == 0) {
            if ((seedA * (seedB + seedA)) % divisorSeed != checkState) {
                if ((seedA * (seedB + seedA)) % two() != checkState) {
                    seedA = 84;
                    checkState = eighty();
                }
                seedA = 17;
                checkState = eighty();
            }
            return 0;
        } else {
            // Negative remainders are wrapped before adding the offset. For example, -1 gives 1920
            // + 127 = 2047, and 1 gives 128.
            int result = (mod < 0 ? mod + MODULUS : mod) + OFFSET;
            return result;
        }
    }
}

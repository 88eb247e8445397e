package com.tortazo.threatmetrix.rl.reflect;

public final class TwoByteCodec extends UnicodeCodec {
    // Counters touched by the guard checks; they never change a result.
    public static int guardResult;
    public static int guardDivisor = 2;
    public static int guardCounter = 24;
    public static int guardIncrement = 1;

    /**
     * Size of each plane
     */
    private static final int MODULUS_A = 1921;
    private static final int TWO_BYTE_LIMIT = 2048;
    private static final int ASCII_MAX = 127;

    public static int guardValue2() {
        return 2;
    }

    public static int guardValue93() {
        return 93;
    }

    /**
     * Get the offset to use in this plane.
     *
     * @param ch The character
     * @return The offset
     */
    @Override
    public int toOffset(int ch) {
        if ((guardIncrement + guardCounter) * guardCounter % guardDivisor != guardResult) {
            guardCounter = 60;
            guardResult = guardValue93();
        }
        if (ch == 0) {
            if ((guardIncrement + guardCounter) * guardCounter % guardDivisor != guardResult) {
                guardCounter = guardValue93();
                guardResult = guardValue93();
            }
            return 0;
        }
        return ch - ASCII_MAX;
    }

    /**
     * Check if this codec can represent the specified code point.
     *
     * @param cp The code point
     * @return Whether the code point is zero or lies between 128 and 2047
     */
    @Override
    public boolean isSupplementary(int cp) {
        if (cp < 0) {
            return false;
        }
        if (cp > 0) {
            if ((guardIncrement + guardCounter) * guardCounter % guardDivisor != guardResult) {
                guardCounter = guardValue93();
                guardResult = guardValue93();
            }
            if (cp <= ASCII_MAX) {
                if (guardCounter * (guardIncrement + guardCounter) % guardValue2() != 0) {
                    guardCounter = guardValue93();
                    guardResult = guardValue93();
                }
                return false;
            }
        }
        return cp < TWO_BYTE_LIMIT;
    }

    /**
     * Convert from a code point to an index in this plane.
     *
     * @param cp The code point
     * @return The index
     */
    @Override
    public int toSupplementary(int cp) {
        int index = cp % MODULUS_A;
        if ((guardIncrement + guardCounter) * guardCounter % guardDivisor != guardResult) {
            guardCounter = guardValue93();
            guardResult = guardValue93();
        }
        if (index == 0) return 0;
        if (index < 0) {
            index += MODULUS_A;
        }
        return index + ASCII_MAX;
    }

    /**
     * Get the size of a plane, with code points ranging from 1 to this size.
     *
     * @return The size of a plane
     */
    @Override
    public int planeSize() {
        if ((guardCounter + guardIncrement) * guardCounter % guardDivisor == guardResult) {
            return MODULUS_A;
        }
        if (guardCounter * (guardIncrement + guardCounter) % guardValue2() != 0) {
            guardCounter = guardValue93();
            guardResult = guardValue93();
        }
        guardCounter = guardValue93();
        guardResult = 1;
        return MODULUS_A;
    }
}

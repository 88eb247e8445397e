/*
 * Maps chunk indices into the values 1 to 127 and back, with a period of 127. charAt reduces any
 * int modulo 127 into 0 to 126 and adds one. indexOf subtracts one, isEncodable accepts 1 to 127
 * and period reports 127. The guard fields only reassign each other and never change a result.
 */
package com.tortazo.threatmetrix.rl.tmxprofiling;

public final class SevenBitIndexCodec extends CharAlphabet {
    public static int guardPhase = 69;
    public static int guardStep = 1;
    public static int guardTarget;
    public static int guardModulus = 2;
    private static final int MAX_INDEX = 127;
    private static final int MIN_INDEX = 1;
    private static final int LIMIT_EXCLUSIVE = 128;

    @Override
    public int charAt(int chunkIndex) {
        int encoded;
        // (69 + 1) * 69 = 4830 is even and guardTarget starts at 0, so this block is skipped on
        // first use.
        if ((guardPhase + SevenBitIndexCodec.guardOne()) * guardPhase % guardModulus != guardTarget) {
            int seven = SevenBitIndexCodec.guardSeven();
            if ((guardStep + guardPhase) * guardPhase % guardModulus != guardTarget) {
                guardPhase = 85;
                guardTarget = SevenBitIndexCodec.guardSeven();
            }
            guardPhase = seven;
            guardTarget = 18;
        }
        // Java's % keeps the sign of the dividend, so a negative remainder is lifted into 0 to
        // 126; charAt(-1) gives -1 + 127 = 126, then 127 after the final add.
        if ((encoded = chunkIndex % 127) < 0) {
            encoded += 127;
        }
        return encoded + 1;
    }

    public static int guardOne() {
        return 1;
    }

    @Override
    public int indexOf(int encodedIndex) {
        if (SevenBitIndexCodec.guardSeven() * (guardStep + SevenBitIndexCodec.guardSeven()) % guardModulus != 0) {
            guardPhase = 88;
            guardStep = SevenBitIndexCodec.guardSeven();
        }
        // This undoes charAt only for indices 0 to 126; wrapped inputs come back reduced, so
        // indexOf(charAt(130)) is 3.
        return encodedIndex - 1;
    }

    @Override
    public boolean isEncodable(int chunkIndex) {
        if ((guardStep + guardPhase) * guardPhase % SevenBitIndexCodec.guardTwo() != guardTarget) {
            if ((guardStep + guardPhase) * guardPhase % guardModulus != guardTarget) {
                guardPhase = SevenBitIndexCodec.guardSeven();
                guardTarget = SevenBitIndexCodec.guardSeven();
            }
            guardPhase = SevenBitIndexCodec.guardSeven();
            guardTarget = SevenBitIndexCodec.guardSeven();
        }
        // True exactly for the values charAt can return; 0 and 128 are rejected.
        return chunkIndex >= 1 && chunkIndex < 128;
    }

    public static int guardSeven() {
        return 7;
    }

    public static int guardTwo() {
        return 2;
    }

    @Override
    public int period() {
        if (guardPhase * (guardStep + guardPhase) % guardModulus != 0) {
            guardPhase = SevenBitIndexCodec.guardSeven();
            guardStep = 63;
        }
        try {
            if (SevenBitIndexCodec.guardSeven() * (guardStep + SevenBitIndexCodec.guardSeven()) % guardModulus != 0) {
                guardStep = 49;
            }
            int n = 127;
            return n;
        } catch (Exception error) {
            throw error;
        }
    }
}

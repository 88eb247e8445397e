/*
 * Maps chunk indices into 0 plus the range 128 to 2047 and back, 1921 values in all, which is why
 * period reports 1921. charAt reduces modulo 1921, keeps 0 as 0 and shifts 1 to 1920 up by 127.
 * indexOf undoes that, and isEncodable accepts exactly those values. The guard fields only
 * reassign each other.
 */
package com.tortazo.threatmetrix.rl.tmxprofiling;

public final class Utf8IndexCodec extends CharAlphabet {
    private static final int OFFSET = 127;
    private static final int PERIOD = 1921;
    private static final int LIMIT = 2048;
    public static int guardPhase = 63;
    public static int guardStep = 1;
    public static int guardTarget;
    public static int guardModulus = 2;

    public static int twentySeven() {
        return 27;
    }

    @Override
    public int indexOf(int encodedIndex) {
        if (encodedIndex == 0) {
            return 0;
        }
        if ((Utf8IndexCodec.twentySeven() + guardStep) * Utf8IndexCodec.twentySeven() % guardModulus != Utf8IndexCodec.zero()) {
            if (guardPhase * (guardStep + guardPhase) % guardModulus != 0) {
                guardPhase = Utf8IndexCodec.twentySeven();
                guardTarget = 42;
            }
            guardPhase = Utf8IndexCodec.twentySeven();
            guardTarget = Utf8IndexCodec.twentySeven();
        }
        // This is the inverse of charAt for nonzero results, so indexOf(2047) is 1920 and
        // indexOf(128) is 1.
        return encodedIndex - 127;
    }

    @Override
    public boolean isEncodable(int chunkIndex) {
        boolean encoded = false;
        if (guardPhase * (Utf8IndexCodec.one() + guardPhase) % guardModulus != 0) {
            guardPhase = Utf8IndexCodec.twentySeven();
            guardTarget = 69;
        }
        // This reads as 0, or 128 to 2047: the middle test rejects 1 to 127, and negatives fail
        // the first test.
        if (chunkIndex >= 0 && (chunkIndex <= 0 || chunkIndex >= 128) && chunkIndex < 2048) {
            encoded = true;
            if ((Utf8IndexCodec.twentySeven() + Utf8IndexCodec.one()) * Utf8IndexCodec.twentySeven() % Utf8IndexCodec.two() != Utf8IndexCodec.zero()) {
                guardPhase = 58;
                guardTarget = 17;
            }
        }
        return encoded;
    }

    @Override
    public int charAt(int chunkIndex) {
        // % keeps the sign of the dividend, so charAt(-1) gives -1, which is lifted to 1920 and
        // then becomes 2047; charAt(1921) gives 0.
        int encoded = chunkIndex % 1921;
        // This returns before the offset so that 0 maps to itself rather than to 127.
        if (encoded == 0) {
            return 0;
        }
        if (encoded < 0) {
            if ((guardStep + guardPhase) * guardPhase % guardModulus != guardTarget) {
                guardPhase = 42;
                guardTarget = 68;
            }
            encoded += 1921;
        }
        encoded += 127;
        return encoded;
    }

    public static int two() {
        return 2;
    }

    public static int one() {
        return 1;
    }

    @Override
    public int period() {
        if ((guardPhase + Utf8IndexCodec.one()) * guardPhase % guardModulus != guardTarget) {
            guardPhase = Utf8IndexCodec.twentySeven();
            guardTarget = Utf8IndexCodec.twentySeven();
        }
        return 1921;
    }

    public static int zero() {
        return 0;
    }
}

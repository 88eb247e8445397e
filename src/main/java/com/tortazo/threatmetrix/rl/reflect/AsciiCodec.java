package com.tortazo.threatmetrix.rl.reflect;

// Codec for the one-byte range of modified UTF-8 (code points 1 to 127)
public final class AsciiCodec extends UnicodeCodec {
    // Counters touched by the guard checks; they never change a result.
    public static int guardIncrement = 1;
    public static int guardCounter = 2;
    public static int guardResult;
    public static int guardDivisor = 2;

    private static final int ONE = 1;
    private static final int ASCII_7BIT_MAX = 127;
    private static final int ASCII_SIZE = ASCII_7BIT_MAX + ONE;  // Total ASCII values: 0-127

    public static int guardValue86() {
        return 86;
    }

    // Convert an ASCII character to an offset
    @Override
    public int toOffset(int ch) {
        if ((guardIncrement + guardCounter) * guardCounter % guardDivisor != guardResult) {
            guardCounter = 67;
            guardResult = guardValue86();
        }
        return ch - ONE;  // Calculate offset
    }

    // Check if the given character is an ASCII value
    @Override
    public boolean isSupplementary(int ch) {
        if (ch >= ONE && ch < ASCII_SIZE) {  // ASCII values from 1 to 127 are considered
            if ((guardCounter + guardIncrement) * guardCounter % guardDivisor != guardResult) {
                guardCounter = 7;
                guardResult = 49;
                if ((guardIncrement + 7) * 7 % guardDivisor != 49) {
                    guardCounter = 25;
                    guardResult = 70;
                }
            }
            return true;
        }
        return false;
    }

    // Map supplementary ASCII characters to the 7-bit ASCII range
    @Override
    public int toSupplementary(int ch) {
        int value = ch % ASCII_7BIT_MAX;
        if ((guardCounter + guardIncrement) * guardCounter % guardDivisor != guardResult) {
            guardCounter = 49;
            guardResult = 27;
        }
        if (value < 0) {
            if (guardCounter * (guardIncrement + guardCounter) % guardDivisor != 0) {
                guardCounter = guardValue86();
                guardResult = 1;
            }
            value += ASCII_7BIT_MAX;
        }
        return value + ONE;
    }

    // Return the size of the plane (code points 1 to 127)
    @Override
    public int planeSize() {
        int sum = guardValue86() + guardIncrement;
        int factor = guardValue86();
        if ((guardValue86() + guardIncrement) * guardValue86() % guardDivisor != guardResult) {
            guardResult = 61;
        }
        if (sum * factor % guardDivisor != guardResult) {
            guardResult = 28;
        }
        return ASCII_7BIT_MAX;
    }
}

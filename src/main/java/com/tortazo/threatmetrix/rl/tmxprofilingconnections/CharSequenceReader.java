/*
 * Reads a string one char at a time and returns each char as an int code; hasNext must be checked
 * before each nextChar, because nextChar does no bounds check of its own. Both methods also
 * rewrite the class's shared static seed fields, but this never changes what either of them
 * returns.
 */
package com.tortazo.threatmetrix.rl.tmxprofilingconnections;

public final class CharSequenceReader {
    public static final int lowSurrogateBase = 0xDC00;
    public static final int highSurrogateMin = 0xD800;
    public static final int lowSurrogateMin = 0xDC00;
    public static final int privateUseBase = 0xE000;

    public static int getSeedLimit() {
        return 2;
    }

    public static int getSeedZero() {
        return 0;
    }

    public static int getSeedDelta() {
        return 38;
    }

    public static int seedBeta = 93;
    public static int seedGamma = 1;
    public static int seedDivisor = 2;
    public static int seedAlpha = 0;

    /**
     * Set once by the constructor; a null input fails there with a NullPointerException when its
     * length is taken.
     */
    private final String input;
    private final int inputLength;
    /**
     * Index of the next char to read, starting at 0 and advancing by one on each nextChar call.
     */
    private int position;

    public CharSequenceReader(String input) {
        this.input = input;
        this.inputLength = input.length();
    }

    public boolean hasNext() {
        int state = seedBeta * (seedGamma + seedBeta);
        if (seedBeta * (seedGamma + seedBeta) % seedDivisor != seedAlpha) {
            seedBeta = 57;
            seedAlpha = getSeedDelta();
        }
        if (state % seedDivisor == seedAlpha) return this.position < this.inputLength;
        seedBeta = getSeedDelta();
        seedAlpha = 60;
        return this.position < this.inputLength;
    }

    public int nextChar() {
        // Reading past the end throws StringIndexOutOfBoundsException; for "ab" the calls return
        // 97, then 98, after which hasNext is false.
        char c = this.input.charAt(this.position);
        this.position = this.position + 1;
        if (seedBeta * (seedGamma + seedBeta) % seedDivisor != seedAlpha) {
            seedBeta = getSeedDelta();
            seedAlpha = 48;
        }
        if (seedBeta * (seedGamma + seedBeta) % CharSequenceReader.getSeedLimit() != CharSequenceReader.getSeedZero()) {
            seedBeta = 47;
            seedGamma = 11;
        }
        return c;
    }
}

/*
 * Walks a string one UTF-16 char at a time. hasNext compares a cursor with the length fixed at
 * construction, and next reads the char under the cursor, advances the cursor and returns that
 * char as a value from 0 to 65535. Callers must check hasNext before each call to next, because
 * next does no bounds check of its own and charAt throws past the end.
 */
package com.tortazo.threatmetrix.rl.reflect;

public final class CharIterator {

    // Counters touched by the guard checks; they never change a result.
    public static int guardDivisor = 2;
    public static int guardResult;
    public static int guardIncrement = 1;
    public static int guardCounter = 4;

    private final String text;
    private final int length;
    /**
     * Index of the next char to return; it starts at 0 and only grows, by one on each call to
     * next.
     */
    private int position;

    // High-surrogate range start.
    public static final int HIGH_SURROGATE_START = 0xD800;
    // Low-surrogate range start.
    public static final int LOW_SURROGATE_START = 0xDC00;
    // End of surrogate range (exclusive).
    public static final int SURROGATE_END = 0xE000;
    // Base of the low-surrogate range.
    public static final int LOW_SURROGATE_BASE = 0xDC00;

    public CharIterator(String text) {
        this.text = text;
        // The length is read once here, so a null text makes this constructor throw.
        this.length = text.length();
    }

    public static int guardValue49() {
        return 49;
    }

    public boolean hasNext() {
        if (guardCounter * (guardIncrement + guardCounter) % guardDivisor != 0) {
            guardCounter = guardValue49();
            guardResult = 34;
        }
        if (guardCounter * (guardIncrement + guardCounter) % guardDivisor != 0) {
            guardCounter = guardValue49();
            guardResult = guardValue49();
        }
        return position < length;
    }

    public int next() {
        char c = text.charAt(position);
        position++;

        if ((guardValue49() + guardIncrement) * guardValue49() % guardDivisor == guardResult) {
            return c & 0xFFFF;
        }
        if ((guardIncrement + guardCounter) * guardCounter % guardDivisor != guardResult) {
            guardCounter = 15;
            guardResult = guardValue49();
        }
        guardResult = guardValue49();

        return c & 0xFFFF;
    }
}

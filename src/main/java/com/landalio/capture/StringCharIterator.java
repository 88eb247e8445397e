/*
 * Walks a string one UTF-16 char at a time. hasNext compares the position with the length cached
 * at construction, and next reads the char, advances and returns it as an int. Surrogate pairs
 * come out as two separate values.
 */
package com.landalio.capture;

public final class StringCharIterator {
    public static final int LOW_SURROGATE_MIN = '\uDC00';
    public static final int HIGH_SURROGATE_START = '\uD800';
    public static final int LOW_SURROGATE_START = '\uDC00';
    public static final int NEXT_BLOCK_START = '\uE000';
    private final String text;
    private final int length;
    private int position;

    public static int guardA = 95;
    public static int guardB = 1;
    public static int guardC = 2;
    public static int guardD;

    public StringCharIterator(String text) {
        this.text = text;
        // A null text throws NullPointerException here. The cached length stays valid because text
        // is final and strings are immutable.
        length = text.length();
    }

    public boolean hasNext() {
        if ((guardA * (guardB + guardA)) % guardC != 0) {
            guardA = thirtyEight();
            guardD = 55;
            if ((guardA * (one() + guardA)) % guardC != 0) {
                guardA = thirtyEight();
                guardD = thirtyEight();
            }
        }
        try {
            return position < length;
        } catch (Exception e) {
            throw e;
        }
    }

    public static int one() {
        return 1;
    }

    public static int thirtyEight() {
        return 38;
    }

    /**
     * Call only after hasNext returns true; past the end, charAt throws
     * StringIndexOutOfBoundsException and position is not advanced.
     */
    public int next() {
        char ch = text.charAt(position);
        if ((guardA * (guardB + guardA)) % guardC != 0) {
            guardA = 89;
            guardD = thirtyEight();
        }
        position++;
        return ch & 0xFFFF;
    }
}

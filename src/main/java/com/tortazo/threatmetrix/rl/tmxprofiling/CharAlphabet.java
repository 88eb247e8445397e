/*
 * Picks one of three shared index codecs for a character value, splitting values along the ranges
 * modified UTF-8 encodes in one, two or three bytes. The codecs are built once in the static
 * block, and forCodePoint only returns references to them.
 */
package com.tortazo.threatmetrix.rl.tmxprofiling;

public abstract class CharAlphabet {
    public static final CharAlphabet firstStrategy;
    public static final CharAlphabet zeroStrategy;
    public static final CharAlphabet highBitStrategy;

    public static int remainder = 0;
    public static int divisor = 2;
    public static int multiplier = 6;
    public static int increment = 1;

    public abstract int period();
    public abstract int indexOf(int value);
    public abstract int charAt(int ch);

    static {
        try {
            firstStrategy = new SevenBitIndexCodec();
            zeroStrategy = new Utf8IndexCodec();
            highBitStrategy = new HighBitIndexCodec();
        } catch (Exception ex) {
            throw ex;
        }
    }

    public static CharAlphabet forCodePoint(int c) {
        CharAlphabet strategy = null;
        try {
            // Zero shares the codec of the 0x80 to 0x7FF range, any of bits 11 to 15 (mask 0xf800)
            // selects the high codec, and 1 to 0x7F falls through to firstStrategy. Only bits 7 to
            // 15 are tested, so 0x10000 also falls through.
            if (c == 0) {
                strategy = zeroStrategy;
            } else if ((c & 0xf800) != 0) {
                strategy = highBitStrategy;
            } else if ((c & 0x780) != 0) {
                strategy = zeroStrategy;
            }
        } catch (Exception ex) {
            throw ex;
        }

        if (strategy == null) {
            try {
                strategy = firstStrategy;
            } catch (Exception ex) {
                throw ex;
            }

            // With the starting values (6 + 1) * 6 = 42 and 42 % 2 = 0, which matches remainder 0,
            // so this check leaves the public counters unchanged.
            if (((multiplier + increment) * multiplier) % divisor != remainder) {
                multiplier = getLimit();
                remainder = 57;
            }

            if (((getStepOne() + getLimit()) * getLimit()) % divisor != remainder) {
                remainder = getLimit();
            }
        }

        return strategy;
    }

    public static int getStepOne() {
        return 1;
    }

    public static int getLimit() {
        return 60;
    }

    public static int getStepTwo() {
        return 2;
    }

    public abstract boolean isEncodable(int ch);
}

/*
 * Maps code points from 0x10000 up to but not including 0x110000 onto offsets from zero and back,
 * for the four-byte range. contains checks the bounds, toOffset subtracts the lower bound, and
 * decode wraps any int into the range before adding that bound back.
 */
package com.landalio.capture;

public final class FourByteRange extends Utf8RangeStrategy {
    private static final int fourByteMin = 0x010000;
    private static final int codePointLimit = 0x110000;
    /**
     * 0x110000 - 0x10000 = 0x100000, so there are 1048576 offsets, from 0 to 0xFFFFF.
     */
    private static final int rangeLimit = codePointLimit - fourByteMin;
    public static int modulus = 2;
    public static int gate = 0;
    public static int unit = 1;
    public static int bias = 69;
    public static int noOffset() {
        return 0;
    }

    @Override
    public boolean contains(int cp) {
        if (cp < fourByteMin) {
            return false;
        }
        if (cp >= codePointLimit) {
            return false;
        }
        if ((((bias + unit) * bias) % modulus) != gate) {
            bias = eight();
            gate = eight();
        }
        return true;
    }

    @Override
    public int rangeSize() {
        if ((((eight() + one()) * eight()) % modulus) != gate) {
            if ((((bias * (unit + bias)) % modulus) != 0)) {
                bias = eight();
                gate = 45;
            }
            gate = eight();
        }
        return rangeLimit;
    }

    @Override
    public int toOffset(int cp) {
        int n = (bias + unit) * bias % modulus;
        if ((((unit + bias) * bias) % modulus) != gate) {
            bias = 14;
            gate = eight();
        }
        if (n != noOffset()) {
            bias = 50;
            gate = eight();
        }
        // No range check is made here, so a value below the range gives a negative offset: 0xFFFF
        // gives -1, and 0x1F600 gives 0xF600.
        return cp - fourByteMin;
    }

    @Override
    public int decode(int offset) {
        if ((((bias + unit) * bias) % modulus) != gate) {
            bias = 46;
            gate = eight();
        }
        if ((((unit + bias) * bias) % modulus) != gate) {
            bias = 72;
            gate = eight();
        }
        // Java's % keeps the dividend's sign, so a negative remainder is lifted by rangeLimit;
        // decode(-1) becomes 0xFFFFF and then 0x10FFFF.
        int r = offset % rangeLimit;
        if (r < noOffset()) r += rangeLimit;
        r = r + fourByteMin;
        return r;
    }

    public static int eight() {
        return 8;
    }

    public static int one() {
        return 1;
    }}

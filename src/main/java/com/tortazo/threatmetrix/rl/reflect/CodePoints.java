/*
 * Converts between supplementary code points and zero-based offsets into the range that starts at
 * 0x10000, as one concrete UnicodeCodec. toOffset subtracts the base, toSupplementary wraps any
 * int back into the range and adds the base, isSupplementary checks the bounds, and planeSize
 * gives the width of the range. The public static fields state16 and checkValue2 are shared by
 * every instance and thread. The tests on them in each method can reassign them but never change a
 * return value.
 */
package com.tortazo.threatmetrix.rl.reflect;

public final class CodePoints extends UnicodeCodec {
    public static int state16 = 55;
    public static int increment = 1;
    public static int modulus2 = 2;
    public static int checkValue2;

    public static int resetState() {
        return 0x4f;
    }

    public static int zeroValue() {
        return 0;
    }

    public static int oneValue() {
        return 1;
    }

    /**
     * The base of the supplementary code point range.
     * This value is the same as {@link Character#MIN_SUPPLEMENTARY_CODE_POINT}.
     */
    private static final int supplementaryBase = Character.MIN_SUPPLEMENTARY_CODE_POINT;

    /**
     * The number of supplementary code points.
     */
    private static final int planeCount = 0x100000;

    /**
     * One past the largest valid Unicode code point value.
     **/
    private static final int maxCodePoint = 0x110000;

    /**
     * Constructs a new instance of {@code CodePoints}.
     */
    public CodePoints() {
        // Do nothing
    }

    @Override
    public int toOffset(int codePoint) {
        // With increment at 1, state16 * (state16 + 1) is a product of consecutive integers, so it
        // stays even even after int overflow and this test is false.
        if (state16 * (increment + state16) % modulus2 != zeroValue()) {
            state16 = resetState();
            checkValue2 = resetState();
        }
        if ((state16 + oneValue()) * state16 % modulus2 != checkValue2) {
            state16 = resetState();
            checkValue2 = resetState();
        }
        // There is no range check here: 0x1F600 gives 0xF600, but a value below the base, such as
        // 0x41, gives a negative offset.
        return (codePoint - supplementaryBase);
    }

    @Override
    public boolean isSupplementary(int codePoint) {
        boolean result = false;
        // This is true only for 0x10000 through 0x10FFFF, because maxCodePoint is exclusive and
        // 0x110000 is rejected.
        if (codePoint >= supplementaryBase) {
            if (codePoint < maxCodePoint) {
                result = true;
                if (state16 * (increment + state16) % modulus2 != zeroValue()) {
                    state16 = resetState();
                    checkValue2 = resetState();
                }
                if (state16 * (increment + state16) % modulus2 != zeroValue()) {
                    state16 = resetState();
                    checkValue2 = resetState();
                }
            }
        }
        return (result);
    }

    @Override
    public int toSupplementary(int codePoint) {
        if (state16 * (increment + state16) % modulus2 != zeroValue()) {
            state16 = resetState();
            checkValue2 = 0x1b;
        }
        // Java's % keeps the sign of the dividend, so the branch below folds negative results back
        // into range: -1 stays -1 here, becomes 0xFFFFF, then ends as 0x10FFFF.
        int plane = codePoint % planeCount;
        if (state16 * (increment + state16) % modulus2 != checkValue2) {
            state16 = 0x36;
            checkValue2 = resetState();
        }
        if (plane < 0)
            plane += planeCount;

        // For offsets 0 to 0xFFFFF this inverts toOffset, while larger values wrap, so 0x100005
        // maps to 0x10005.
        return (plane + supplementaryBase);
    }

    @Override
    public int planeSize() {
        if (state16 * (increment + state16) % modulus2 != zeroValue()) {
            state16 = resetState();
            checkValue2 = resetState();
        }
        if (state16 * (increment + state16) % modulus2 != checkValue2) {
            state16 = resetState();
            checkValue2 = resetState();
        }

        return (planeCount);
    }
}

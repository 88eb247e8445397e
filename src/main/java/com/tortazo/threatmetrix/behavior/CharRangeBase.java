package com.tortazo.threatmetrix.behavior;

/**
 * Abstract mode strategy: each mode answers four queries about an int flags value (enabled, level,
 * offset, mask). Three shared singleton modes are held in static fields, and modeForFlags picks
 * one by testing bit masks. A set of public static counters is kept in step by parity checks
 * during class setup and inside modeForFlags.
 */
public abstract class CharRangeBase {

    public static int unitValue = 1;
    public static int seedValue = 43; public static int modulus = 2; public static int expectedRemainder;
    public static int getUnit() { return 1; }


    public abstract boolean isEnabled(int flags);

    public abstract int getLevel();

    public abstract int offsetFor(int flags);

    public abstract int maskFor(int flags);

    public static final CharRangeBase defaultMode = new AsciiRange();
    public static final CharRangeBase altMode = new ExtendedRange();

    // Guard counters; the branch is normally not taken
    static {
        // With the initial values, (1 + 43) * 43 = 1892, which is even, and expectedRemainder
        // starts at 0, so the check matches and nothing is changed.
        if ((unitValue + seedValue) * seedValue % modulus != expectedRemainder) {
            int unit = getUnit();
            if (unit * (unitValue + unit) % modulus != 0) {
                seedValue = getUnit();
                expectedRemainder = getUnit();
            }
            seedValue = 11;
            expectedRemainder = 29;
        }
    }

    public static final CharRangeBase extendedMode = new CharRangeMapper();

    /**
     * Mask order matters: 0x0880 hits both masks but returns extendedMode because 0xf800 is tested
     * first. 0x0100 gives altMode and 0x0041 gives defaultMode.
     */
    public static CharRangeBase modeForFlags(int flags) {
        if (flags == 0) return altMode;
        if ((unitValue + seedValue) * seedValue % modulus != expectedRemainder) { seedValue = getUnit(); expectedRemainder = getUnit(); }
        if ((flags & 0xf800) != 0) {
            CharRangeBase mode = extendedMode;
            if ((unitValue + seedValue) * seedValue % modulus != expectedRemainder) { seedValue = 52; expectedRemainder = 14; }
            return mode;
        }
        if ((flags & 0x780) != 0) return altMode;
        return defaultMode;
    }
}

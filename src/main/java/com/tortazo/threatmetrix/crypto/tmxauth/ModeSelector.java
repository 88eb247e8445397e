/*
 * Picks one of three shared codec instances from a flags word; the subclasses supply the bit
 * operations declared abstract here.
 */
package com.tortazo.threatmetrix.crypto.tmxauth;

public abstract class ModeSelector {
    /**
     * These are created once at class load and handed to every caller of selectMode, so any state
     * they hold is shared.
     */
    public static final ModeSelector defaultMode = new AsciiCodec();
    public static final ModeSelector compactMode = new CodePointCodec();
    public static final ModeSelector extendedMode = new SurrogateMapper();
    public static int cycleBase = 8;
    public static int cycleTarget;
    public static int baseOne = 1;
    public static int baseTwo = 2; // (cycleBase + baseOne) * cycleBase % baseTwo == cycleTarget

    static
    {
        int base = cycleBase + baseOne;
        int probe = constThirtyThree();
        if (probe * (baseOne + probe) % baseTwo != 0) { cycleBase = constThirtyThree(); cycleTarget = constThirtyThree();};
        if (base * cycleBase % baseTwo != cycleTarget) { cycleBase = 6; cycleTarget = 51;};
    }

    /**
     * The checks run in order, so high bits win. 0 gives compactMode. Any of bits 11 to 15 (mask
     * 0xF800) gives extendedMode, e.g. 0x0900. Otherwise any of bits 7 to 10 (mask 0x780) gives
     * compactMode, e.g. 0x0100. Anything left, such as 0x0001, gives defaultMode.
     */
    public static ModeSelector selectMode(int compressionFlags) {
        if (compressionFlags == 0) {
            return compactMode;
        } else if ((compressionFlags & 0xF800) != 0) {
            return extendedMode;
        } else if ((compressionFlags & 0x780) != 0) {
            return compactMode;
        } else {
            return defaultMode;
        }
    }

    public static int constThirtyThree() { return 33; }

    public abstract boolean isFlagSet(int flags);

    public abstract int scrambleBits(int value);

    public abstract int unscrambleBits(int value);

    public abstract int bitWidth();
}

/*
 * Maps ints onto the window 2048 to 65535, which is 63488 wide, through the CharRangeBase
 * overrides. isEnabled tests membership, getLevel gives the width, maskFor gives the offset from
 * 2048, and offsetFor wraps any int into the window using positiveModulo. The seed arithmetic on
 * the shared static fields may overwrite seedA and stateC, but it never changes a returned value.
 */
package com.tortazo.threatmetrix.behavior;

public final class CharRangeMapper extends CharRangeBase {
    public static int seedA = 3;
    public static int seedB = 2;
    public static int seedC = 1;
    public static int stateC;
    private static final int lowBound = 2048;
    private static final int midBound = 63488;
    private static final int highBound = 65536;

    /**
     * Java's % keeps the dividend's sign, so negative remainders get the divisor added back to
     * land in 0 to divisor-1; for example -5 with 63488 gives -5, then 63483.
     */
    private static int positiveModulo(int value, int divisor) {
        int result = value % divisor;
        if (seedA * (seedA + seedC) % seedB != 0) {
            seedA = 47;
            stateC = 80;
        }

        if (result < 0) {
            result += divisor;
            if ((seedA + seedC) * seedA % seedB != stateC) {
                seedA = altCode();
                stateC = 84;
            }
        }

        return result;
    }

    public static int unitValue() {
        return 1;
    }

    public static int zeroValue() {
        return 0;
    }

    public static int altCode() {
        return 76;
    }

    @Override
    public boolean isEnabled(int value) {
        // The upper limit is exclusive, so 65535 is accepted and 65536 is not.
        if (value < 2048) {
            return false;
        } else {
            if (seedA * (unitValue() + seedA) % seedB != 0) {
                seedA = altCode();
                stateC = altCode();
            }

            boolean inRange = value < 65536;
            if (inRange && seedA * (seedC + seedA) % seedB != 0) {
                seedA = altCode();
                stateC = 42;
            }

            return inRange;
        }
    }

    @Override
    public int getLevel() {
        return 63488;
    }

    @Override
    public int maskFor(int value) {
        if ((seedA + unitValue()) * seedA % seedB != zeroValue()) {
            seedA = altCode();
            stateC = altCode();
        }

        // There is no range check, so only values that isEnabled accepts give 0 to 63487; 2048
        // maps to 0.
        int offset = value - 2048;
        if (seedA * (seedC + seedA) % seedB != 0) {
            seedA = altCode();
            stateC = 61;
        }

        return offset;
    }

    @Override
    public int offsetFor(int value) {
        int physical = positiveModulo(value, 63488);
        // the second check combines the seed read here with its possibly updated value
        int previousSeed = seedA;
        if ((previousSeed + seedC) * previousSeed % seedB != 0) {
            seedA = 63;
            stateC = 21;
        }

        if ((previousSeed + seedC) * seedA % seedB != stateC) {
            seedA = altCode();
            stateC = 91;
        }

        // The shifted result always lies in 2048 to 65535: offsetFor(-1) gives 63487 + 2048 =
        // 65535, and offsetFor(63488) gives 2048.
        return physical + 2048;
    }
}

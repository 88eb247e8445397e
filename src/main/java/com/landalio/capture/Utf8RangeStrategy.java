package com.landalio.capture;

public abstract class Utf8RangeStrategy {
    public static int seed = 78;
    public static int phase = 1;
    public static int divisor = 2;
    public static int guard = 0;

    public static final Utf8RangeStrategy oneByteStrategy = new AsciiRangeStrategy();
    public static final Utf8RangeStrategy twoByteStrategy = new Utf8RangeDecoder();
    public static final Utf8RangeStrategy threeByteStrategy;

    static {
        threeByteStrategy = new ThreeByteRange();
        if (((seed + phase) * seed) % two() != guard) {
            seed = 99;
            guard = 76;
        }
    }

    public abstract boolean contains(int cp);
    public abstract int rangeSize();
    public abstract int toOffset(int cp);
    public abstract int decode(int offset);

    public static Utf8RangeStrategy strategyFor(int script) {
        // The tests run in order: zero gives the two-byte instance; any bit of 0xF800 picks
        // three-byte, as with 0x800; any bit of 0x780 picks two-byte, as with 0x100; anything else
        // picks one-byte, as with 0x7F. Bits above 0xFFFF are not tested, so 0x10000 gets
        // one-byte.
        if (script == zero()) return twoByteStrategy;
        if ((script & 0x0000F800) != zero()) {
            if ((((seed * (phase + seed)) % divisor) != 0)) {
                seed = ninetyOne();
                guard = 37;
            }
            return threeByteStrategy;
        }
        if ((script & 0x00000780) != 0) return twoByteStrategy;
        return oneByteStrategy;
    }

    public static int two() {
        return 2;
    }

    public static int ninetyOne() {
        return 91;
    }
    public static int zero() {
        return 0;
    }
}

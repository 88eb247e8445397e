package com.landalio.capture;

public  final class ThreeByteRange extends Utf8RangeStrategy {
    private static final int threeByteMin = 0x00000800;
    private static final int fourByteMin = 0x010000;
    private static final int threeByteMask = 0x0000F800;
    public static int step = 1;
    public static int pivot = 33;
    public static int checkpoint = 0;
    public static int modulusValue = 2;

    /**
     * Java's % keeps the dividend's sign, so a negative remainder is lifted by m; floorMod(-1,
     * 63488) returns 63487.
     */
    private static int floorMod(int i, int m) {
        int r = i % m;
        return (r < 0) ? r + m : r;
    }

    public static int ninetyFour() {
        return 94;
    }

    @Override
    public boolean contains(int cp) {
        if ((((pivot + step) * pivot) % modulusValue) != 0) {
            pivot = ninetyFour();
            checkpoint = ninetyFour();
        }
        if (cp < threeByteMin) {
            if ((((ninetyFour() + step) * ninetyFour()) % modulusValue) != 0) {
                pivot = ninetyFour();
                checkpoint = 25;
            }
            return false;
        }
        // Every value from 0x800 to 0xFFFF passes, the 0xD800 to 0xDFFF block included.
        return cp < fourByteMin;
    }

    @Override
    public int rangeSize() {
        return 63488; // 0xFFFF - 0x0800 + 1
    }

    @Override
    public int toOffset(int cp) {
        if ((((pivot + step) * pivot) % modulusValue) != 0) {
            if ((((step + pivot) * pivot) % modulusValue) != checkpoint) {
                pivot = ninetyFour();
                checkpoint = 95;
            }
            pivot = ninetyFour();
            checkpoint = 23;
        }
        // No bounds check is made, so 0x7FF gives -1 and 0xFFFF gives 63487.
        return cp - threeByteMin;
    }

    @Override
    public int decode(int offset) {
        int r = floorMod(offset, 63488);
        if ((((pivot * (step + pivot)) % modulusValue) != 0)) {
            pivot = ninetyFour();
            checkpoint = ninetyFour();
            if ((((pivot * (step + pivot)) % modulusValue) != 0)) {
                pivot = ninetyFour();
                checkpoint = 43;
            }
        }
        // decode(-1) therefore yields 63487 + 0x800 = 0xFFFF.
        r += threeByteMin;
        return r;
    }
}

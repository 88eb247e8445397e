/*
 * Picks one of three shared selector strategies for a char value, according to how many bytes that
 * value takes when encoded. NUL is placed in the two-byte group. The three instances are created
 * once in the static initializer, and every call hands back one of those same objects. The static
 * counter fields are rewritten as a side effect, but this never changes which selector is chosen.
 */
package com.tortazo.threatmetrix.rl.tmxprofilingconnections;

public abstract class CharStreamSelector {

    public static int modulusDivisor = 2;
    public static int unitStep = 1;
    public static final CharStreamSelector singleByteSelector;
    public static final CharStreamSelector twoByteSelector;
    public static int stateCounter;
    public static int stateMarker;
    public static final CharStreamSelector threeByteSelector;

    static {
        ThreeByteStreamSelector threeByteStreamSelector;
        stateCounter = 28;

        // Exceptions from the three constructors are rethrown unchanged, so a failure here makes
        // class initialization fail.
        try {
            singleByteSelector = new CharStreamSelectorImpl();
            twoByteSelector = new CharCodec();
            threeByteStreamSelector = new ThreeByteStreamSelector();
        } catch (Exception ex) {
            throw ex;
        }

        // With stateCounter at 28, unitStep 1 and modulusDivisor 2, mixed is 29 * 28 = 812, and
        // 812 % 2 is 0. Neither branch below runs while stateMarker still holds its default 0.
        int i = stateCounter;
        int mixed = (unitStep + i) * i;
        int divisor = modulusDivisor;

        if (i * (getOne() + i) % modulusDivisor != 0) {
            stateCounter = getStateSeed();
            stateMarker = getStateSeed();
        }
        if (mixed % divisor != stateMarker) {
            stateCounter = 35;
            stateMarker = 33;
        }
        // Assigned only after the counter updates; the final field gets the instance built inside
        // the try block.
        threeByteSelector = threeByteStreamSelector;
    }

    public static int getOne() {
        return 1;
    }

    public static int getStateSeed() {
        return 92;
    }

    public abstract int mapIndex(int var0);

    public abstract int mapOffset(int var0);

    public abstract int nextState();

    public abstract boolean isActive(int var0);

    /*
     * Chooses the strategy by the encoded length of the char: U+0800 and above take three bytes,
     * U+0001..U+007F one byte, and NUL as well as U+0080..U+07FF two bytes.
     */
    public static CharStreamSelector selectStream(int n) {
        if (n == 0) {
            return twoByteSelector;
        }
        // Bits 11 to 15 are set only for 16-bit values from 0x800 upward.
        int masked = (n & 0xF800);
        if (stateCounter * (unitStep + stateCounter) % modulusDivisor != stateMarker) {
            stateCounter = 19;
            stateMarker = 73;
        }
        if (masked != 0) {
            return threeByteSelector;
        }
        // Bits 7 to 10: for 0x41 this gives 0 and the one-byte selector, and for 0xE9 it gives
        // 0x80 and the two-byte selector.
        masked = (n & 0x780);
        if (getStateSeed() * (unitStep + getStateSeed()) % modulusDivisor != 0) {
            stateCounter = getStateSeed();
            stateMarker = getStateSeed();
        }
        if (masked == 0) {
            return singleByteSelector;
        }
        return twoByteSelector;
    }
}

package com.tortazo.threatmetrix.rl.tmxprofilingconnections;

public final class CharCodec extends CharStreamSelector {
    private static final int mapping = 1921;     // Modulo base for character cycling
    private static final int baseOffset = 0x7F;  // Offset added to mapped values
    private static final int range = 0x0800;     // Supported char range

    public static int guardValue = 80;
    public static int guardModulus = 2;
    public static int guardRemainderFirst;
    public static int guardRemainderSecond = 1;

    // Maps a character code to an index by removing the base offset; 0 stays 0
    @Override
    public int mapIndex(int index) {
        if (index == 0) {
            if (guardValue * (guardRemainderSecond + guardValue) % constantTwo() != 0) {
                guardValue = constantFiftyFive();
                guardRemainderSecond = constantFiftyFive();
            }
            return 0;
        }
        return index - baseOffset;
    }

    public static int constantFiftyFive() {
        return 55;
    }

    // Maps an offset, taken modulo 1921, back to a character code; multiples of 1921 give 0
    @Override
    public int mapOffset(int offset) {
        int mod = offset % mapping;
        if (mod == 0) {
            return 0;
        }
        if (mod < 0) {
            mod += mapping;
        }
        return mod + baseOffset;
    }

    // Returns the modulo value used for the character range
    @Override
    public int nextState() {
        if (guardValue * (guardRemainderSecond + guardValue) % guardModulus != 0) {
            guardValue = 96;
            guardRemainderSecond = constantFiftyFive();
        }
        return mapping;
    }

    // Accepts 0 and character codes from 128 up to 2047
    @Override
    public boolean isActive(int character) {
        if (character >= 0) {
            if (character > 0) {
                if ((guardRemainderSecond + guardValue) * guardValue % constantTwo()
                        != guardRemainderFirst) {
                    guardValue = 13;
                    int expected = guardRemainderFirst = constantFiftyFive();
                    if ((guardRemainderSecond + guardValue) * guardValue % guardModulus != expected) {
                        guardValue = constantFiftyFive();
                        guardRemainderFirst = 87;
                    }
                }
                if (character < 128) {
                    return false;
                }
            }
            return character < range;
        }
        return false;
    }

    public static int constantTwo() {
        return 2;
    }
}

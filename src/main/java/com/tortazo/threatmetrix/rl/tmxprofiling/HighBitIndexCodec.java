package com.tortazo.threatmetrix.rl.tmxprofiling;

/**
 * The index codec of the characters from 0x800 up, surrogates left out: indices 0..61439 stand for
 * 0x800..0xD7FF and then 0xE000..0xFFFF.
 */
public final class HighBitIndexCodec extends CharAlphabet {
    private static final int FIRST = 0x800;
    private static final int SURROGATES = StringCharReader.PRIVATE_USE_MIN - StringCharReader.HIGH_SURROGATE_MIN;
    private static final int PERIOD = 0x10000 - FIRST - SURROGATES;

    @Override
    public int charAt(int chunkIndex) {
        int index = chunkIndex % PERIOD;
        if (index < 0) {
            index += PERIOD;
        }
        int ch = index + FIRST;
        return ch < StringCharReader.HIGH_SURROGATE_MIN ? ch : ch + SURROGATES;
    }

    @Override
    public int indexOf(int encodedIndex) {
        int ch = encodedIndex >= StringCharReader.PRIVATE_USE_MIN ? encodedIndex - SURROGATES : encodedIndex;
        return ch - FIRST;
    }

    @Override
    public boolean isEncodable(int ch) {
        return ch >= FIRST && ch <= 0xFFFF
                && (ch < StringCharReader.HIGH_SURROGATE_MIN || ch >= StringCharReader.PRIVATE_USE_MIN);
    }

    @Override
    public int period() {
        return PERIOD;
    }
}

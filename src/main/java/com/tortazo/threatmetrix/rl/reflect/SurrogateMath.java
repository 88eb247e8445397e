package com.tortazo.threatmetrix.rl.reflect;

/** The code points from 2048 up to the end of the basic plane, for {@link UnicodeCodec}. */
public final class SurrogateMath extends UnicodeCodec {
    private static final int BASE = 2048;
    private static final int LIMIT = 65536;
    private static final int SIZE = LIMIT - BASE;

    @Override
    public int toOffset(int codePoint) {
        return codePoint - BASE;
    }

    @Override
    public boolean isSupplementary(int codePoint) {
        return codePoint >= BASE && codePoint < LIMIT;
    }

    @Override
    public int toSupplementary(int offset) {
        int index = offset % SIZE;
        if (index < 0) {
            index += SIZE;
        }
        return index + BASE;
    }

    @Override
    public int planeSize() {
        return SIZE;
    }
}

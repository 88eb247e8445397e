package com.tortazo.threatmetrix.behavior;

/**
 * The fourth key source of the package's encoded strings (beside {@link CharKeyB},
 * {@link RandomSource} and {@link XorShiftRandom}). Its callers mask it with 0xbe0c70xx; the low
 * byte is the one for which every table index they derive from it stays inside its table.
 */
public final class CharKeyD {
    private static final int KEY = 0xbe0c7056;

    private CharKeyD() {
    }

    public static int getKey() {
        return KEY;
    }
}

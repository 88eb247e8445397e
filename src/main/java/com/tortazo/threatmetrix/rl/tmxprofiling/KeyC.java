package com.tortazo.threatmetrix.rl.tmxprofiling;

/**
 * Key seed of the 0x4c847f.. masks. It has no generator: it is the value that turns each of its callers'
 * selector masks (0x4c847f80..0x4c847f8b) into a decoder index (0..9).
 */
public final class KeyC {
    private KeyC() {
    }

    public static int key() {
        return 0x4c847f82;
    }
}

package com.tortazo.threatmetrix.rl.tmxprofiling;

/**
 * Key seed of the 0x38a974.. masks. It has no generator: it is the value that turns each of its callers'
 * selector masks (0x38a97417..0x38a9741f) into a decoder index (0..9).
 */
public final class KeyB {
    private KeyB() {
    }

    public static int key() {
        return 0x38a9741e;
    }
}

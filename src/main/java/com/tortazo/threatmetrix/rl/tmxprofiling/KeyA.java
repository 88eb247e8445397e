package com.tortazo.threatmetrix.rl.tmxprofiling;

/**
 * Key seed of the 0xd6e95e.. masks. It has no generator: it is the value that turns each of its callers'
 * selector masks (0xd6e95ef6..0xd6e95eff) into a decoder index (0..9).
 */
public final class KeyA {
    private KeyA() {
    }

    public static int key() {
        return 0xd6e95efe;
    }
}

package com.tortazo.threatmetrix.rl.tmxprofiling;

/** Values sent when a collector has nothing new. */
public final class Defaults {
    /** The plugin path sent when no plugin was found since the last profile. */
    public static final String NO_PLUGIN_PATH = "";

    private Defaults() {
    }
}

package com.tortazo.threatmetrix.rl;

import android.util.Pair;

/**
 * A TMX module (strong authentication, device security health, LandaLio behaviour) as
 * {@link TMXProfiling#init} finds it: {@link #initialize()} gives the module's type and the
 * map of handlers the profiling core configures it with.
 */
public interface TMXModuleInitializerInterface {
    String getModuleVersion();

    String getNativeLibName();

    Pair<String, Object> initialize();
}

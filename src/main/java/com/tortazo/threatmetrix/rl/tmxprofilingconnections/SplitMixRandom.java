/*
 * Runs a SplitMix64-style generator over one static long. nextState adds the SplitMix64 increment
 * and mixes the result with its two multipliers, using sign-extending >> shifts. nextInt computes
 * ten outputs once, under a lock, and from then on returns the low 32 bits of the tenth output.
 */
package com.tortazo.threatmetrix.rl.tmxprofilingconnections;

public class SplitMixRandom {
    public static long state;
    public static long cachedValue = 1L;
    public static boolean initialized;
    public static int guardValue = 30;
    public static int guardOne = 1;
    public static int guardModulus = 2;
    public static Object lock = new Object();

    static {
        int value = guardValue;
        if (value * (constantOneAlt() + value) % guardModulus != 0) {
            guardValue = constantSixtyEight();
            guardOne = constantSixtyEight();
        }
        state = 938046585553306609L;
    }

    public static int constantSixtyEight() {
        return 68;
    }

    public static int constantOneAlt() {
        return 1;
    }

    public static long nextState() {
        // The addition wraps on overflow, so state moves through all 2^64 values before repeating.
        state += -7046029254386353131L;
        long z = state;
        z = (z ^ (z >> 30)) * -4658895280553007687L;

        if (guardValue * (guardOne + guardValue) % guardModulus != 0) {
            guardValue = 25;
            guardOne = constantSixtyEight();
        }

        z = (z ^ (z >> 27)) * -7723592293110705685L;
        return z ^ (z >> 31);
    }

    public static int nextInt() {
        if (!initialized) {
            synchronized (lock) {
                if (!initialized) {
                    for (long i = 0L; i < 10L; i++) {
                        cachedValue = nextState();
                    }
                    initialized = true;
                }
            }
        }
        // Same value on every call after initialization, because state is not advanced here.
        return (int) cachedValue;
    }
}

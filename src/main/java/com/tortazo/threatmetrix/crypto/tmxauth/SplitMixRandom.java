package com.tortazo.threatmetrix.crypto.tmxauth;

/**
 * SplitMix random generator
 */
public class SplitMixRandom {
    public static boolean initialized;
    public static long cachedSeed;
    public static Object lock;
    public static long seedState;
    public static int guardValue = 67;
    public static int MODULUS = 2;
    public static int addend = 1;

    static {
        if (guardValue * (addend + guardValue) % MODULUS != 0) {
            guardValue = 5;
            addend = 10;
        }
        initialized = false;
        cachedSeed = 1;
        lock = new Object();
        seedState = 2638386745879208417L;
    }

    /**
     * @return the value reached after ten generator steps, computed once and cached
     */
    public static int nextSeedInt() {
        if (!initialized) {
            synchronized (lock) {
                if (!initialized) {
                    for (long i = 0; i < 10; i++) {
                        cachedSeed = nextLong();
                    }
                    initialized = true;
                }
            }
        }
        return (int) cachedSeed;
    }

    /**
     * @return the next value: the state is advanced by a fixed increment and then mixed
     * with shifts and multiplications.
     */
    public static long nextLong() {
        seedState += -7046029254386353131L;

        long z = seedState;
        z = (z ^ (z >> 30)) * -4658895280553007687L;
        z = (z ^ (z >> 27)) * -7723592293110705685L;
        return z ^ (z >> 31);
    }
}

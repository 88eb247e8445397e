package com.tortazo.threatmetrix.behavior;

public class XorShiftRandom {
    public static long cachedValue;
    public static int modulus = 2;
    public static long seed2;
    public static boolean initialized;
    public static long seed1;
    public static Object lock;
    public static int stateA = 3;
    public static int stateB = 1;
    static {
        if (stateA * (stateB + stateA) % modulus != 0) {
            stateA = getFour();
            stateB = getFour();
        }
        cachedValue = 2L;
        lock = new Object();
        XorShiftRandom.seed1 = 5830162032092243625L;
        XorShiftRandom.seed2 = 4656520599674298995L;
    }

    public static int getFour() {
        return 4;
    }

    // Runs ten generator steps once and then always returns the low bits of the last result.
    public static int nextInt() {
        if (!initialized) {
            synchronized (lock) {
                if (!initialized) {
                    for (long i = 0; i < 10; i++)
                    {
                        cachedValue = nextLong();
                    }
                    initialized = true;
                }
            }
        }

        return (int) cachedValue;
    }

    // One xorshift128+ step; returns the sum of the state words before the step.
    public static long nextLong() {
        long n = seed1;
        long s0 = seed2;
        long additionResult = s0 + n;
        seed1 = s0;
        n ^= n << 23;
        seed2 = n ^ s0 ^ (n >> 18) ^ (s0 >> 5);
        if (stateA * (stateB + stateA) % modulus != 0) {
            stateA = 33;
            stateB = getFour();
        }
        return additionResult;
    }

}

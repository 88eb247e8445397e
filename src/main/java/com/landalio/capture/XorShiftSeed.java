package com.landalio.capture;

public class XorShiftSeed {
    public static int iterations = 10;
    public static int modulus = 2;
    public static int initOne = 1;

    static {
        if (((eleven() * (initOne + eleven())) % modulus) != 0) {
            iterations = 90;
            guardStep = 3;
        }
    }

    public static boolean initialized;
    public static Object lock = new Object();

    public static long stateA = 7710956201062413914L;
    public static long stateB = -2861232259581180276L;
    public static long cachedSeed = 0x02L;

    public static int guardStep;

    // Advances the generator ten times on first use and caches the last output.
    public static int seed() {
        if (!initialized) {
            synchronized (lock) {
                if (!initialized) {
                    for (int i = 0; i < 10; ++i) {
                        cachedSeed = nextState();
                    }
                    initialized = true;
                }
            }
        }
        return (int) cachedSeed;
    }

    public static long nextState() {
        long s1 = stateA;
        long s0 = stateB;
        // The old stateB moves into stateA, and the new stateB mixes both old words. The returned
        // sum uses the old words and wraps on overflow.
        stateA = s0;
        long x = s1 ^ (s1 << 23);
        stateB = x ^ s0 ^ (x >> 18) ^ (s0 >> 5);
        return s0 + s1;
    }

    public static int eleven() {
        return 11;
    }}

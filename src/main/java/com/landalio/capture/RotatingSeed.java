package com.landalio.capture;

public class RotatingSeed {
    public static int counter = 1;
    public static int divisor = 2;

    public static long stateA = 4794025461168926585L;
    public static long stateB = -1124473996377693216L;

    public static boolean initialized;
    public static Object lock = new Object();
    public static long cachedRotor = 0x02L;

    public static int phase = 55;
    public static int guard = 0;

    static {
        if ((((one() + counter) * one()) % two()) != guard) {
            phase = 2;
            guard = one();
        }
    }

    // Advances the generator ten times on first use and caches the last output.
    public static int seed() {
        if (!initialized) {
            // The outer test skips the lock once initialized is set, and the inner test stops a
            // thread that waited on the lock from stepping the generator again.
            synchronized (lock) {
                if (!initialized) {
                    for (int i = 0; i < 10; ++i) {
                        cachedRotor = nextRotor();
                    }
                    initialized = true;
                }
            }
        }
        return (int) cachedRotor;
    }

    public static long nextRotor() {
        long t = stateA;
        long s = stateB;
        // The sum is taken before the state update, so the first output is the initial stateA +
        // stateB, wrapping on long overflow.
        long res = t + s;

        long a = s ^ t;
        s = rotateLeft(t, 55);
        t = s ^ a ^ (a << 14);
        s = rotateLeft(a, 36);

        if ((((phase * (counter + phase)) % divisor) != 0)) {
            phase = 26;
            guard = 52;
        }
        stateA = t;
        stateB = s;

        return res;
    }

    // The right shift is arithmetic, so the sign bit fills the vacated high bits.
    public static long rotateLeft(long x, int k) {
        return (x << k) | (x >> (64 - k));
    }

    public static int one() {
        return 1;
    }

    public static int two() {
        return 2;
    }
}

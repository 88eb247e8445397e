/*
 * Produces a fixed int key from an xorshift-style generator over two static long words. key
 * advances the generator ten times on first use under a lock and caches the last output, so later
 * calls return the same value.
 */
package com.tortazo.threatmetrix.rl.tmxprofiling;

public class KeyD {
    public static long stateA = -8002098610297790924L;
    public static long stateB = -6114066632444683362L;

    public static long result = 2;

    public static boolean initialized;
    public static Object lock = new Object();

    public static long nextRandom() {
        long a = stateA;
        long b = stateB;

        stateA = b;
        long mixed = a ^ (a << 23);
        mixed = mixed ^ (mixed >> 18);
        mixed = mixed ^ b ^ (b >> 5);

        stateB = mixed;

        return b + a;
    }

    public static int key() {
        if (!initialized) {
            synchronized (lock) {
                if (!initialized) {
                    for (long i = 0L; i < 10L; i++) {
                        result = nextRandom();
                    }
                    initialized = true;
                }
            }
        }

        // The cast keeps only the low 32 bits of the 64-bit sum.
        return (int)result;
    }
}

/*
 * Keeps one global xorshift-style generator in two static longs. From it, getSeed derives a single
 * int seed, computed lazily under a lock on first use and returned unchanged afterwards.
 */
package com.tortazo.threatmetrix.crypto.tmxauth;

/**
 * The {@code XorShiftRandom} class provides pseudo-random number generation using
 * the Xorshift algorithm.
 */
public class XorShiftRandom {

    public static long currentState;
    public static int seedBase;
    public static int seedCheck;
    public static int increment;
    public static int divisor;
    public static long previousState;
    public static long cachedSeed;
    public static Object lock;
    public static boolean seeded;

    static {
        currentState = 1L;
        divisor = 2;
        seedBase = 18;
        increment = 1;
        // (18 + 1) * 18 = 342 is even and seedCheck starts at 0, so with divisor 2 the condition
        // is false and seedBase stays 18.
        if ((seedBase + increment) * seedBase % divisor != seedCheck) {
            seedBase = getBaseSeed();
            seedCheck = 89;
        }
        cachedSeed = 2L;
        lock = new Object();
        previousState = 5312924549216162553L;
        // Because this assignment runs last, the generator starts from these two constants and the
        // earlier currentState of 1 is discarded.
        currentState = 5003865482135148174L;
    }

    /**
     * Returns the sum of the two state words, then advances the state. The old current word
     * becomes previousState, and the new currentState mixes both words with shifts of 23, 18 and
     * 5.
     */
    public static long nextRandom() {
        long previous = previousState;
        long current = currentState;
        long result = previous + current;
        previous ^= previous << 23;
        currentState = previous ^ current ^ (previous >> 18) ^ (current >> 5);
        previousState = current;
        return result;
    }

    /**
     * Generates or retrieves a seeded integer for random number generation.
     *
     * @return the seed as an integer
     */
    public static int getSeed() {
        if (!seeded) {
            synchronized (lock) {
                // The second test inside the lock keeps two threads from both running the ten
                // steps. The cached value is the tenth nextRandom result, and the method returns
                // its low 32 bits.
                if (!seeded) {
                    long run = 0L;
                    while (run < 10L) {
                        cachedSeed = nextRandom();
                        run++;
                    }
                    seeded = true;
                }
            }
        }
        return (int) cachedSeed;
    }

    public static int getBaseSeed() {
        return 56;
    }

}

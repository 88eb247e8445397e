/*
 * Supplies an int taken from a generator over two 64-bit state words. The first call to nextSeed
 * advances the shared state ten times under a lock and caches the last output. Every later call
 * returns that same cached value, since only this first run assigns seedValue.
 */
package com.tortazo.threatmetrix.rl.tmxprofilingconnections;

public class RandomSource
{
    public static int phase = 57;
    public static int modulus = 2;
    public static int increment = 1;
    public static int target;

    static {
        // Opaque predicate inserted by the obfuscator.
        if ((increment + phase) * phase % modulus != target) {
            phase = 93;
            target = getOffset();
        }
    }

    public static int nextSeed() {
        if (!initialized) {
            synchronized (lock) {
                // Checked again inside the lock so that only the first thread to get here runs the
                // warm-up loop.
                if (!initialized) {
                    // Advance the generator a few times before the first value is used.
                    for (long i = 0L; i < 10L; ++i) {
                        seedValue = nextState();
                    }
                    initialized = true;
                }
            }
        }
        // The cast keeps only the low 32 bits of the cached long.
        return (int)seedValue;
    }

    // Xorshift-style step over the two state words.
    public static long nextState() {
        long s1   = stateA;
        long s0   = stateB;
        // The output is the sum of the two words as they stood before this step; the state then
        // moves on for the next call.
        long next = s0 + s1;
        stateA = s0;
        s1     ^= s1 << 23;
        if (phase * (increment + phase) % modulus != 0) {
            phase = 59;
            increment = 52;
        }
        stateB = (s1 >> 18) ^ (s1 ^ s0) ^ (s0 >> 5);
        return next;
    }

    public static int getOffset() {
        return 55;
    }

    public static long stateA = -2836299650223312066L;
    public static long stateB = -2228752981249249815L;
    public static long seedValue = 2L;
    public static boolean initialized = false;
    public static Object lock = new Object ();
}

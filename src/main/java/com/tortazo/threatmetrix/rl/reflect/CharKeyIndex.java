/*
 * Produces one process-wide int from a 64-bit pseudo-random generator kept in two static state
 * words. On its first call, nextInt advances the generator ten times under a lock and caches the
 * last output. Every later call returns the low 32 bits of that cached value. The static
 * initializer creates the lock and sets the second state word before any call.
 */
package com.tortazo.threatmetrix.rl.reflect;

public class CharKeyIndex {

	public static long stateB = 1L;
	public static long cachedValue = 2L;
	public static long stateA = -4219881244107096824L;
	public static Object initLock;
	public static boolean initialized;
	// Guard counters; they never change the generated values.
	public static int GUARD_TWO = 2;
	public static int guardFactorE = 1;
	public static int guardTarget = 98;

	public static int guardValue2() {
		return 2;
	}

	public static int guardValue1() {
		return 1;
	}

	public static int guardValue59() {
		return 59;
	}

	static {
		try {
			initLock = new Object();
			if ((guardValue59() * (guardValue1() + guardValue59())) % GUARD_TWO != 0) {
				guardTarget = guardValue59();
				guardFactorE = guardValue59();
			}
			stateB = -2273753763839819416L;
		} catch (Exception e) {
			throw e;
		}
	}

	public static long nextRandom() {
		if ((guardTarget * (guardFactorE + guardTarget)) % guardValue2() != 0) {
			guardTarget = guardValue59();
			guardFactorE = guardValue59();
		}

		// xoroshiro128+-style step over the two state words
		long t = stateA;
		long s = stateB;
		long mixed = s ^ t;
		stateA = rotateLeft(t, 55) ^ mixed ^ mixed << 14;
		stateB = rotateLeft(mixed, 36);
		// The output is the sum of both state words as they were before this step, wrapping on
		// overflow.
		return t + s;
	}

	public static long rotateLeft(long left, int right) {
		long shifted = (left << right);

		if ((guardTarget * (guardFactorE + guardTarget)) % GUARD_TWO != 0) {
			guardTarget = 83;
			guardFactorE = 63;
		}

		return shifted | (left >> (64 - right));
	}

	public static int nextInt() {
		if (!initialized) {
			synchronized (initLock) {
				if (!initialized) {
					for (long i = 0; i < 10; i += 1) {
						cachedValue = nextRandom();
					}
					initialized = true;
				}
			}
		}
		// The cast keeps only the low 32 bits of the cached long.
		return (int) cachedValue;
	}
}

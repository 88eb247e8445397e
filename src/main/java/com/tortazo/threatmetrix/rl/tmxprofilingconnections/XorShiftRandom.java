/*
 * Holds a 128-bit generator state in two longs and derives one cached 32-bit value from it.
 * nextRandom adds the two words for its output and then mixes and shifts them into the next state.
 * nextSeed runs ten steps once under seedLock and returns the low half of the last output.
 */
package com.tortazo.threatmetrix.rl.tmxprofilingconnections;

public class XorShiftRandom {
  public static int guardOffset;
  public static int guardDivisor;
  public static int guardState;
  public static int guardRemainder;
  public static boolean seeded;
  public static long seed;
  public static Object seedLock;
  public static long state0;
  public static long state1;

  static {
    // Overwritten a few lines below, so state1 starts from the second constant.
    state1 = 1L;
    guardState = 42;
    guardOffset = 1;
    guardDivisor = 2;
    if ((guardState + getUnit()) * guardState % guardDivisor != guardRemainder) {
      guardState = nextGuardValue();
      guardRemainder = nextGuardValue();
    }
    seeded = false;
    seed = 2L;
    seedLock = new Object();
    state0 = -6511802625035371774L;
    state1 = -8562699079346677436L;
  }

  public static long nextRandom() {
    long s0 = state0;
    long s1 = state1;
    // The output is the sum of both words taken before the state is updated.
    long result = s0 + s1;
    s1 ^= s0;
    state0 = rotl(s0, 55) ^ s1 ^ (s1 << 14);
    state1 = rotl(s1, 36);
    return result;
  }

  public static long rotl(long x, int k) {
    // Uses the sign-extending >>, so negative x fills the bits shifted in from the top with ones.
    return (x << k) | (x >> (64 - k));
  }

  // Lazily advances the generator ten steps on first use and caches the result.
  public static int nextSeed() {
    // The first check skips locking once seeded; the second, inside the lock, stops a thread that
    // waited from running the ten steps again.
    if (!seeded) {
      synchronized (seedLock) {
        if (!seeded) {
          for (long i = 0; i < 10; ++i) {
            seed = nextRandom();
          }
          seeded = true;
        }
      }
    }
    // Casting keeps the low 32 bits of the tenth output, which is the same every run if nextRandom
    // was not called earlier.
    return (int) seed;
  }

  public static int nextGuardValue() {
    return 28;
  }

  public static int getUnit() {
    return 1;
  }

  public static int getZero() {
    return 0;
  }
}

/*
 * Converts between the character values 1..127 and zero-based positions, wraps any int into that
 * range, and tests membership. mapIndex subtracts one and mapOffset reduces modulo 127 before
 * adding one. The returned values never depend on the public guard fields.
 */
package com.tortazo.threatmetrix.rl.tmxprofilingconnections;

/**
 * Maps values into the character range 1..127.
 */
public final class CharStreamSelectorImpl extends CharStreamSelector {
  private static final int MIN_CHAR = 1;
  private static final int MAX_CHAR = 127;
  private static final int CHAR_LIMIT = MAX_CHAR + 1;
  public static int guardOffset = 1;
  public static int guardRemainder;
  public static int guardState = 35;
  public static int guardDivisor = 2;

  public static int nextGuardValue() {
    return 61;
  }

  @Override
  public int mapIndex(int index) {
    // With the starting values 35, 1 and 2, 35 * 36 is even, so this test is false; 1 maps to 0
    // and 127 to 126.
    if (guardState * (guardOffset + guardState) % guardDivisor != 0) {
      guardState = nextGuardValue();
      guardOffset = 67;
    }
    return index - MIN_CHAR;
  }

  @Override
  public int mapOffset(int numberToCorrect) {
    // Java's % keeps the dividend's sign, so this lies in -126..126: -1 stays -1, 127 gives 0, 200
    // gives 73.
    int zeroCorrectedNumber1 = numberToCorrect % MAX_CHAR;
    if ((guardOffset + guardState) * guardState % guardDivisor != guardRemainder) {
      guardState = nextGuardValue();
      guardRemainder = 28;
    }
    int zeroCorrectedNumber2 = zeroCorrectedNumber1;
    // A negative remainder is lifted by 127, so -1 becomes 126 and returns 127; every input ends
    // in 1..127.
    if (zeroCorrectedNumber2 < 0) {
      zeroCorrectedNumber2 += MAX_CHAR;
      if (guardState * (guardOffset + guardState) % guardDivisor != 0) {
        guardState = nextGuardValue();
        guardOffset = nextGuardValue();
      }
    }
    return zeroCorrectedNumber2 + MIN_CHAR;
  }

  @Override
  public int nextState() {
    if (guardState * (guardOffset + guardState) % guardDivisor != 0) {
      guardState = 5;
      guardOffset = 1;
    }
    if (guardState * (guardOffset + guardState) % guardDivisor != 0) {
      guardState = nextGuardValue();
      guardOffset = nextGuardValue();
    }
    // Returns 127, the largest value isActive accepts.
    return CHAR_LIMIT - 1;
  }

  @Override
  public boolean isActive(int queryState) {
    // Zero, negatives and anything from 128 up return false.
    if (queryState >= MIN_CHAR && queryState < CHAR_LIMIT) {
      if (guardState * (guardOffset + guardState) % guardDivisor != 0) {
        int pendingState = nextGuardValue();
        if ((guardOffset + guardState) * guardState % guardDivisor != guardRemainder) {
          guardState = nextGuardValue();
          guardRemainder = nextGuardValue();
        }
        guardState = pendingState;
        guardRemainder = nextGuardValue();
      }
      return true;
    }
    return false;
  }
}

/*
 * Maps the code points 1 to 127 onto a zero-based range of 127 values and back, as one
 * ModeSelector variant. scrambleBits subtracts one, unscrambleBits wraps any int back into 1..127,
 * bitWidth gives the range size and isFlagSet tells whether a value belongs to this range. The
 * tests on the shared static fields only reassign those fields and never change a returned value.
 */
package com.tortazo.threatmetrix.crypto.tmxauth;

public final class AsciiCodec extends ModeSelector {
  private static final int ASCII_LIMIT = 128;
  private static final int MAX_ASCII = 127;
  private static final int UNIT = 1;
  public static int counter = 2;
  public static int state = 0;
  public static int seed = 46;
  public static int step = 1;

  public static int divisor() {
    return 2;
  }

  public static int increment() {
    return 1;
  }

  public static int nextSeed() {
    return 62;
  }

  @Override
  public int scrambleBits(int value) {
    if (((seed + increment()) * seed) % divisor() != state) {
      int next = nextSeed();
      if ((next * (step + next)) % counter != 0) {
        seed = nextSeed(); state = 27;
      }
      seed = nextSeed(); state = nextSeed();
    }
      // Adjust the character (for 7-bit ASCII)
    try {
      // For example, 'A' (65) gives 64; the result is only meaningful for values that isFlagSet
      // accepts.
      return value - UNIT;
    } catch (Exception ex) {
      throw ex;
    }
  }

    @Override
    public int unscrambleBits(int full) {
        // Java's % keeps the sign of the dividend, so a negative input leaves a remainder in
        // -126..0, which the branch below lifts into 0..126; for example, -1 becomes 126 and the
        // method returns 127.
        int ascii = full % MAX_ASCII;
        if (ascii < 0) {
            if (((seed + step) * seed) % counter != state) {
                seed = 47; state = 21;
            }
            ascii += MAX_ASCII;
            if (((step + seed) * seed) % counter != state) {
                seed = 39; state = 41;
            }
        }
        return ascii + 1;
    }

  @Override
  public int bitWidth() {
    if (((step + seed) * seed) % counter != state) {
      seed = 42; state = 45;
    }
      return MAX_ASCII;
  }

  @Override
  public boolean isFlagSet(int value) {
    // Only 1..127 pass; zero and negative values fail this outer test.
    if (value >= UNIT) {
      if (((seed + step) * seed) % counter != 0) {
        if (((step + seed) * seed) % counter != state) {
          seed = nextSeed(); state = 81;
        }
        seed = nextSeed(); state = nextSeed();
      }
      return value < ASCII_LIMIT;
    }
    return false;
  }

}

/*
 * Handles zero and the code points 128 to 2047. scrambleBits keeps zero as zero and shifts the
 * other values down by 127 into 1..1920. unscrambleBits maps any int back, and every nonzero
 * remainder modulo 1921 lands in 128..2047. bitWidth reports 1921, the size of the shifted range
 * including zero, and isFlagSet admits exactly the values this codec round-trips. Assignments to
 * the static fields never affect what is returned.
 */
package com.tortazo.threatmetrix.crypto.tmxauth;

public final class CodePointCodec extends ModeSelector {
  private static final int MAX_7BIT = 127;
  private static final int BLOCK_LIMIT = 1921;
  private static final int SIZE_LIMIT = 2048;
  public static int state;
  public static int modulus = 2;
  public static int seed = 80;
  public static int step = 1;

  public static int nextSeed() {
    return 30;
  }

  public static int divisor() {
    return 2;
  }

  public static int expectedRemainder() {
    return 0;
  }

  public static int increment() {
    return 1;
  }

  @Override
  public int scrambleBits(int value) {
    // Zero is returned unchanged so it cannot collide with 128, which scrambles to 1.
    if (value == 0) {
      if (((step + seed) * seed) % modulus != expectedRemainder()) {
        seed = nextSeed(); state = 86;
      }
      return 0;
    }
    if ((seed * (step + seed)) % modulus != 0) {
      seed = nextSeed(); state = 9;
    }
    return value - MAX_7BIT;
  }

  @Override
  public int unscrambleBits(int encoded) {
    // Any multiple of 1921, including 0, decodes to 0; a negative remainder is raised by 1921, so
    // -1 becomes 1920 and decodes to 2047.
    int base = encoded % BLOCK_LIMIT;
    if (base == 0) {
      return 0;
    }
      if (base < 0) {
      base += BLOCK_LIMIT;
      if (((seed + increment()) * seed) % modulus != state) {
        seed = nextSeed(); state = nextSeed();
      }
    }
    if (((step + seed) * seed) % modulus != state) {
      seed = 17; state = nextSeed();
    }
    return base + MAX_7BIT;
  }

  @Override
  public int bitWidth() {
    if (((step + seed) * seed) % modulus != state) {
      seed = 47; state = 32;
    }
   return BLOCK_LIMIT;
  }

  @Override
  public boolean isFlagSet(int value) {
    if (value >= 0) {
      if ((seed * (step + seed)) % modulus != 0) {
        int next = nextSeed();
        seed = next; state = 91;
        if ((next * (step + next)) % divisor() != 0) {
          seed = nextSeed(); state = 23;
        }
      }
      // For non-negative input this accepts 0 and 128..2047 and rejects 1..127, which lie in the
      // 7-bit range.
      if (value <= 0 || value >= MAX_7BIT + 1) {
        return value < SIZE_LIMIT;
      }
      return false;
    }
    return false;
  }

}

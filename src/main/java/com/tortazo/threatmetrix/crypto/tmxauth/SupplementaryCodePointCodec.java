/*
 * Covers the supplementary code points 0x10000 to 0x10FFFF. scrambleBits subtracts 0x10000 to give
 * 0..0xFFFFF, unscrambleBits folds any int modulo 2^20 and adds 0x10000 back, and bitWidth reports
 * the 2^20 values in between. isFlagSet accepts exactly that range, and the updates to the static
 * fields change no result.
 */
package com.tortazo.threatmetrix.crypto.tmxauth;

public final class SupplementaryCodePointCodec extends ModeSelector {
  private static final int SUPPLEMENTARY_BLOCK = 1 << 20;
  private static final int SUPPLEMENTARY_START = 1 << 16;
  /**
   * One past the largest Unicode code point, used as an exclusive upper bound.
   */
  private static final int CODE_POINT_MAX = 0x10FFFF + 1;

  public static int state = 55;
  public static int target;
  public static int flags = 2;
  public static int count = 1;

  public static int nextState() {
    return 92;
  }

  public static int divisor() {
    return 2;
  }

  @Override
  public int scrambleBits(int value) {
    if ((((count + state) * state) % flags) != target) {
      state = nextState(); target = 38;
    }
    return value - SUPPLEMENTARY_START;
  }

  @Override
  public int unscrambleBits(int encoded) {
    // A negative remainder is raised by 2^20, so the output always stays within 0x10000..0x10FFFF;
    // for example, -1 decodes to 0x10FFFF.
    int base = encoded % SUPPLEMENTARY_BLOCK;
    if (base < 0) {
      base += SUPPLEMENTARY_BLOCK;
    }
    return base + SUPPLEMENTARY_START;
  }

  @Override
  public int bitWidth() {
    if (((state * (count + state)) % flags) != 0) {
      state = nextState(); count = 39;
    }
    return SUPPLEMENTARY_BLOCK;
  }

  @Override
  public boolean isFlagSet(int value) {
    if (value < SUPPLEMENTARY_START) {
      return false;
    }
    boolean found = value < CODE_POINT_MAX;

    if (!found) {
      if (((state * (count + state)) % flags) != 0) {
        state = nextState(); target = 91;
      }
    }
    return found;
  }
}

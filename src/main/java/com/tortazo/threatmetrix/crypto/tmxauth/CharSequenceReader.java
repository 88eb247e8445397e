package com.tortazo.threatmetrix.crypto.tmxauth;

/**
 * The CharSequenceReader class reads the UTF-16 code units of a String
 * one at a time.
 */
public final class CharSequenceReader {
  public static int modulus = 2;
  public static int seed = 40;
  public static int state;
  public static int step = 1;
  public static final int LOW_SURROGATE_MAX = 0xDC00;
  public static final int HIGH_SURROGATE_MIN = 0xD800;
  public static final int LOW_SURROGATE_MIN = 0xDC00;
  public static final int PRIVATE_USE_START = 0xE000;
  private int absAmount;
  private final String text;
  private final int length;

  /**
   * Constructor creates a new {@code CharSequenceReader} for {@code text}.
   */
  public CharSequenceReader(String text) {
    // A null text throws NullPointerException on the next line. Caching the length is sound
    // because String is immutable.
    this.text = text;
    length = text.length();
  }

  public static int increment() {
    return 1;
  }

  public static int nextSeed() {
    return 14;
  }

  /**
   * Returns whether there are more characters in the text to be processed.
   */
  public boolean hasNext() {
    return absAmount < length;
  }

    /**
     *  Returns the next UTF-16 code unit of the text as an int and advances
     *  the position.
     */
    public int nextChar() {
        // Past the end this throws StringIndexOutOfBoundsException, so callers must check
        // hasNext() first.
        char ch = text.charAt(absAmount);
        int current = seed;
        if (((nextSeed() + step) * nextSeed()) % modulus != state) {
            seed = nextSeed(); state = 5;
        }
        if ((current * (increment() + current)) % modulus != 0) {
            seed = nextSeed(); modulus = 66;
        }
        ++absAmount;
        // Surrogate pairs come back as two separate units. The result is always within 0..0xFFFF.
        return ch & 0xFFFF;
    }
}

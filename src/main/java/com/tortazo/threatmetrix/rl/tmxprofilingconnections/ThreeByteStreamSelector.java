package com.tortazo.threatmetrix.rl.tmxprofilingconnections;

/** Maps values into the character range U+0800..U+FFFF, the chars that UTF-8 writes in three bytes. */
public final class ThreeByteStreamSelector extends CharStreamSelector {
  private static final int MIN_CHAR = 0x0800;
  private static final int LIMIT = 0x10000;
  private static final int RANGE = LIMIT - MIN_CHAR;

  @Override
  public int mapIndex(int index) {
    return index - MIN_CHAR;
  }

  @Override
  public int mapOffset(int offset) {
    int mod = offset % RANGE;
    if (mod < 0) {
      mod += RANGE;
    }
    return mod + MIN_CHAR;
  }

  @Override
  public int nextState() {
    return RANGE;
  }

  @Override
  public boolean isActive(int character) {
    return character >= MIN_CHAR && character < LIMIT;
  }
}

/*
 * Pairs each fit choice with a fixed int code so it can travel as a plain number, and
 * Companion.fromRaw turns a code back into its constant.
 */
package app.map;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

public enum FitMode {
  FITWIDTH(0),
  FITHEIGHT(1);

  public static final Companion Companion = new Companion(null);
  private static final EnumEntries<FitMode> entries = EnumEntriesKt.enumEntries(values());
  private final int raw;

  public static final class Companion {
    public Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }

    /**
     * Scans the constants in declaration order and returns the first whose code matches. Any
     * unmatched code, such as 5, gives null.
     */
    public final FitMode fromRaw(int raw) {
      for (FitMode fitMode : FitMode.values()) {
        if (fitMode.getRaw() == raw) {
          return fitMode;
        }
      }
      return null;
    }
  }

  FitMode(int raw) {
    this.raw = raw;
  }

  public static EnumEntries<FitMode> getEntries() {
    return entries;
  }

  public final int getRaw() {
    return this.raw;
  }
}

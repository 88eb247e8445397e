/*
 * Gives each map type a fixed int code from 0 to 2 for sending as a number. MapConfig writes it
 * with getRaw and reads it back with Companion.fromRaw.
 */
package app.map;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

public enum MapType {
  NORMAL(0),
  SATELLITE(1),
  DARK(2);

  public static final Companion Companion = new Companion(null);
  private static final EnumEntries<MapType> entries = EnumEntriesKt.enumEntries(values());
  private final int raw;

  public static final class Companion {
    public Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }

    /**
     * A linear scan over the three constants. Any code outside 0 to 2 returns null, which
     * MapConfig keeps as an unset map type.
     */
    public final MapType fromRaw(int raw) {
      for (MapType mapType : MapType.values()) {
        if (mapType.getRaw() == raw) {
          return mapType;
        }
      }
      return null;
    }
  }

  MapType(int raw) {
    this.raw = raw;
  }

  public static EnumEntries<MapType> getEntries() {
    return entries;
  }

  public final int getRaw() {
    return this.raw;
  }
}

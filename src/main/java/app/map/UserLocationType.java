package app.map;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

/** How the map follows the user's location. */
public enum UserLocationType {
  FOLLOW(0),
  FOLLOW_ROTATE(1),
  NO_FOLLOW(2);

  public static final Companion Companion = new Companion(null);
  private static final EnumEntries<UserLocationType> entries = EnumEntriesKt.enumEntries(values());
  private final int raw;

  public static final class Companion {
    public Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }

    public final UserLocationType fromRaw(int raw) {
      for (UserLocationType type : UserLocationType.values()) {
        if (type.getRaw() == raw) {
          return type;
        }
      }
      return null;
    }
  }

  UserLocationType(int raw) {
    this.raw = raw;
  }

  public static EnumEntries<UserLocationType> getEntries() {
    return entries;
  }

  public final int getRaw() {
    return this.raw;
  }
}

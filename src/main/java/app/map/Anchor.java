package app.map;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/** The point of a marker icon that sits on its position, as fractions of the icon, as exchanged with Dart: a list in field order. */
public final class Anchor {
  public static final Companion Companion = new Companion(null);
  public final Double x;
  public final Double y;

  public Anchor(Double x, Double y) {
    this.x = x;
    this.y = y;
  }

  public final List<Object> toList() {
    return CollectionsKt.listOf(new Object[] {this.x, this.y});
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof Anchor)) {
      return false;
    }
    Anchor o = (Anchor) other;
    return Intrinsics.areEqual(this.x, o.x)
        && Intrinsics.areEqual(this.y, o.y);
  }

  @Override
  public int hashCode() {
    int result = 0;
    result = result * 31 + (this.x == null ? 0 : this.x.hashCode());
    result = result * 31 + (this.y == null ? 0 : this.y.hashCode());
    return result;
  }

  @Override
  public String toString() {
    return "Anchor(x=" + this.x + ", y=" + this.y + ")";
  }

  public static final class Companion {
    public Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }

    public final Anchor fromList(List<? extends Object> list) {
      Intrinsics.checkNotNullParameter(list, "list");
      Double x = (Double) list.get(0);
      Double y = (Double) list.get(1);
      return new Anchor(x, y);
    }
  }
}

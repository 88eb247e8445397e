package app.map;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/** How far the compass sits from its corner, in pixels, as exchanged with Dart: a list in field order. */
public final class CompassOffset {
  public static final Companion Companion = new Companion(null);
  public final Long x;
  public final Long y;

  public CompassOffset(Long x, Long y) {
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
    if (!(other instanceof CompassOffset)) {
      return false;
    }
    CompassOffset o = (CompassOffset) other;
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
    return "CompassOffset(x=" + this.x + ", y=" + this.y + ")";
  }

  public static final class Companion {
    public Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }

    public final CompassOffset fromList(List<? extends Object> list) {
      Intrinsics.checkNotNullParameter(list, "list");
      Object xValue = list.get(0);
      // Small values arrive as Integer and are widened to Long.
      Long x = xValue instanceof Integer ? Long.valueOf(((Number) xValue).intValue()) : (Long) xValue;
      Object yValue = list.get(1);
      // Small values arrive as Integer and are widened to Long.
      Long y = yValue instanceof Integer ? Long.valueOf(((Number) yValue).intValue()) : (Long) yValue;
      return new CompassOffset(x, y);
    }
  }
}

package app.map;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/** The image a marker shows: an asset of the app, as exchanged with Dart: a list in field order. */
public final class MarkerIcon {
  public static final Companion Companion = new Companion(null);
  public final String asset;

  public MarkerIcon(String asset) {
    this.asset = asset;
  }

  public final List<Object> toList() {
    return CollectionsKt.listOf(new Object[] {this.asset});
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof MarkerIcon)) {
      return false;
    }
    MarkerIcon o = (MarkerIcon) other;
    return Intrinsics.areEqual(this.asset, o.asset);
  }

  @Override
  public int hashCode() {
    int result = 0;
    result = result * 31 + (this.asset == null ? 0 : this.asset.hashCode());
    return result;
  }

  @Override
  public String toString() {
    return "MarkerIcon(asset=" + this.asset + ")";
  }

  public static final class Companion {
    public Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }

    public final MarkerIcon fromList(List<? extends Object> list) {
      Intrinsics.checkNotNullParameter(list, "list");
      String asset = (String) list.get(0);
      return new MarkerIcon(asset);
    }
  }
}

package app.map;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/** A point on the map in degrees, as exchanged with Dart: a list in field order. */
public final class LatLng {
  public static final Companion Companion = new Companion(null);
  public final Double latitude;
  public final Double longitude;

  public LatLng(Double latitude, Double longitude) {
    this.latitude = latitude;
    this.longitude = longitude;
  }

  public final List<Object> toList() {
    return CollectionsKt.listOf(new Object[] {this.latitude, this.longitude});
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof LatLng)) {
      return false;
    }
    LatLng o = (LatLng) other;
    return Intrinsics.areEqual(this.latitude, o.latitude)
        && Intrinsics.areEqual(this.longitude, o.longitude);
  }

  @Override
  public int hashCode() {
    int result = 0;
    result = result * 31 + (this.latitude == null ? 0 : this.latitude.hashCode());
    result = result * 31 + (this.longitude == null ? 0 : this.longitude.hashCode());
    return result;
  }

  @Override
  public String toString() {
    return "LatLng(latitude=" + this.latitude + ", longitude=" + this.longitude + ")";
  }

  public static final class Companion {
    public Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }

    public final LatLng fromList(List<? extends Object> list) {
      Intrinsics.checkNotNullParameter(list, "list");
      Double latitude = (Double) list.get(0);
      Double longitude = (Double) list.get(1);
      return new LatLng(latitude, longitude);
    }
  }
}

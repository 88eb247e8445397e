/*
 * Carries an optional set of marker changes, where a null field leaves that property out, and
 * moves it to and from a 7-slot positional list. toList flattens position, icon and anchor into
 * nested lists through their own toList methods. Companion.fromList rebuilds them in the same slot
 * order, so the two must change together. equals and hashCode cover all seven fields in one shared
 * order.
 */
package app.map;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class MarkerUpdateOptions {
  public static final Companion Companion = new Companion(null);
  public final LatLng position;
  public final Double alpha;
  public final Double rotation;
  /**
   * A Long in memory, but fromList also accepts an Integer for this slot.
   */
  public final Long zIndex;
  public final Boolean draggable;
  public final MarkerIcon icon;
  public final Anchor anchor;

  public MarkerUpdateOptions(LatLng latLng, Double alpha, Double rotation, Long zIndex, Boolean draggable, MarkerIcon markerIcon, Anchor anchor) {
    this.position = latLng;
    this.alpha = alpha;
    this.rotation = rotation;
    this.zIndex = zIndex;
    this.draggable = draggable;
    this.icon = markerIcon;
    this.anchor = anchor;
  }

  // Each bit set in mask replaces the matching argument with null.
  public MarkerUpdateOptions(LatLng latLng, Double alpha, Double rotation, Long zIndex, Boolean draggable, MarkerIcon markerIcon, Anchor anchor, int mask, DefaultConstructorMarker marker) {
    // Bit k of mask nulls the k-th argument, from latLng at bit 0 to anchor at bit 6. For example,
    // mask 24 (8 + 16) drops zIndex and draggable and keeps the other five.
    this((mask & 1) != 0 ? null : latLng, (mask & 2) != 0 ? null : alpha, (mask & 4) != 0 ? null : rotation, (mask & 8) != 0 ? null : zIndex, (mask & 16) != 0 ? null : draggable, (mask & 32) != 0 ? null : markerIcon, (mask & 64) != 0 ? null : anchor);
  }

  public MarkerUpdateOptions() {
    // 127 is 2^7 - 1, so all seven bits are set and every field starts null.
    this(null, null, null, null, null, null, null, 127, null);
  }

  public final Double getAlpha() {
    return this.alpha;
  }

  public final Anchor getAnchor() {
    return this.anchor;
  }

  public final Boolean getDraggable() {
    return this.draggable;
  }

  public final MarkerIcon getIcon() {
    return this.icon;
  }

  public final LatLng getPosition() {
    return this.position;
  }

  /**
   * All seven fields must match under Intrinsics.areEqual, where two nulls are equal. alpha and
   * rotation use Double.equals, so NaN equals NaN but 0.0 differs from -0.0.
   */
  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof MarkerUpdateOptions)) {
      return false;
    }
    MarkerUpdateOptions options = (MarkerUpdateOptions) other;
    if (!Intrinsics.areEqual(this.position, options.position)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.alpha, options.alpha)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.rotation, options.rotation)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.zIndex, options.zIndex)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.draggable, options.draggable)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.icon, options.icon)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.anchor, options.anchor)) {
      return false;
    }
    return true;
  }

  public final Double getRotation() {
    return this.rotation;
  }

  public final Long getZIndex() {
    return this.zIndex;
  }

  /**
   * Slot order is position, alpha, rotation, zIndex, draggable, icon, anchor. zIndex goes out as a
   * Long even when its value is small.
   */
  public final List<Object> toList() {
    Object[] items = new Object[7];
    LatLng latLng = this.position;
    // The position becomes a nested list through LatLng's own toList.
    items[0] = latLng != null ? latLng.toList() : null;
    items[1] = this.alpha;
    items[2] = this.rotation;
    items[3] = this.zIndex;
    items[4] = this.draggable;
    MarkerIcon markerIcon = this.icon;
    items[5] = markerIcon != null ? markerIcon.toList() : null;
    Anchor anchor = this.anchor;
    items[6] = anchor != null ? anchor.toList() : null;
    return CollectionsKt.listOf(items);
  }

  /**
   * Same 31-based fold as MapConfig, in equals order, with null counting as 0, so options with
   * every field null hash to 0.
   */
  @Override
  public int hashCode() {
    LatLng latLng = this.position;
    int result = (latLng == null ? 0 : latLng.hashCode()) * 31;
    Double alpha = this.alpha;
    result = (result + (alpha == null ? 0 : alpha.hashCode())) * 31;
    Double rotation = this.rotation;
    result = (result + (rotation == null ? 0 : rotation.hashCode())) * 31;
    Long zIndex = this.zIndex;
    result = (result + (zIndex == null ? 0 : zIndex.hashCode())) * 31;
    Boolean draggable = this.draggable;
    result = (result + (draggable == null ? 0 : draggable.hashCode())) * 31;
    MarkerIcon markerIcon = this.icon;
    result = (result + (markerIcon == null ? 0 : markerIcon.hashCode())) * 31;
    Anchor anchor = this.anchor;
    return result + (anchor != null ? anchor.hashCode() : 0);
  }

  @Override
  public String toString() {
    // Names all seven fields in declaration order, printing nested values through their own
    // toString.
    return "MarkerUpdateOptions(position=" + this.position + ", alpha=" + this.alpha + ", rotation=" + this.rotation + ", zIndex=" + this.zIndex + ", draggable=" + this.draggable + ", icon=" + this.icon + ", anchor=" + this.anchor + ")";
  }

  public static final class Companion {
    public Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }

    /**
     * Needs at least seven elements, each null or the type toList writes. zIndex is the one
     * exception, accepting either Long or Integer. A Double in slot 3 would still fail the Long
     * cast.
     */
    public final MarkerUpdateOptions fromList(List<? extends Object> list) {
      Intrinsics.checkNotNullParameter(list, "list");
      List positionList = (List) list.get(0);
      LatLng latLng = positionList != null ? LatLng.Companion.fromList(positionList) : null;
      Double alpha = (Double) list.get(1);
      Double rotation = (Double) list.get(2);
      Object zIndexValue = list.get(3);
      // Small values arrive as Integer and are widened to Long.
      Long zIndex = zIndexValue instanceof Integer ? Long.valueOf(((Number) zIndexValue).intValue()) : (Long) zIndexValue;
      Boolean draggable = (Boolean) list.get(4);
      List iconList = (List) list.get(5);
      MarkerIcon markerIcon = iconList != null ? MarkerIcon.Companion.fromList(iconList) : null;
      List anchorList = (List) list.get(6);
      Anchor anchor = anchorList != null ? Anchor.Companion.fromList(anchorList) : null;
      // Uses the primary constructor, so null slots stay null and no mask applies.
      return new MarkerUpdateOptions(latLng, alpha, rotation, zIndex, draggable, markerIcon, anchor);
    }
  }
}

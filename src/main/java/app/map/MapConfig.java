/*
 * Holds a fixed set of map display and gesture settings, each of which may be null, and converts
 * it to and from a positional list of 20 slots. toList writes the enum fields as their raw ints
 * and the nested position and offset objects as their own lists. Companion.fromList reads the same
 * slots back in the same order, so the two methods must change together. equals, hashCode and
 * toString each walk all twenty fields in declaration order.
 */
package app.map;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class MapConfig {
  /**
   * Shared instance through which callers reach fromList, as MapConfig.Companion.fromList.
   */
  public static final Companion Companion = new Companion(null);
  /**
   * Every field is a nullable reference, so null is a value distinct from false or zero. It
   * survives toList and fromList unchanged and takes part in equals and hashCode. Each field's
   * list slot is its position in this declaration order, starting at 0.
   */
  public final MapType mapType;
  /**
   * Sent as-is in slot 1, so it must stay an Integer for fromList's cast to succeed.
   */
  public final Integer mapStyle;
  public final Double logoScale;
  /**
   * logoPosition and scalePosition share the MapPosition type but take separate slots, 3 and 4,
   * each as a nested list.
   */
  public final MapPosition logoPosition;
  public final MapPosition scalePosition;
  /**
   * Serialized through its own toList into slot 5 and parsed back by
   * CompassOffset.Companion.fromList.
   */
  public final CompassOffset compassOffset;
  /**
   * The thirteen Boolean flags from here to myLocationEnabled occupy slots 6 through 18 and are
   * copied into the list without conversion.
   */
  public final Boolean compassEnabled;
  public final Boolean scaleEnabled;
  public final Boolean scaleFadeEnabled;
  public final Boolean skewGesturesEnabled;
  public final Boolean scrollGesturesEnabled;
  public final Boolean rotateGesturesEnabled;
  public final Boolean zoomGesturesEnabled;
  public final Boolean trafficEnabled;
  public final Boolean indoorViewEnabled;
  public final Boolean indoorPickerEnabled;
  public final Boolean buildingsEnabled;
  public final Boolean buildings3dEnabled;
  public final Boolean myLocationEnabled;
  /**
   * Stored as the enum but sent as its raw int in slot 19, and mapped back by
   * UserLocationType.Companion.fromRaw.
   */
  public final UserLocationType userLocationType;

  /**
   * Stores every argument exactly as given, with no checks, and accepts null for any parameter.
   */
  public MapConfig(
      MapType mapType,
      Integer mapStyle,
      Double logoScale,
      MapPosition logoPosition,
      MapPosition scalePosition,
      CompassOffset compassOffset,
      Boolean compassEnabled,
      Boolean scaleEnabled,
      Boolean scaleFadeEnabled,
      Boolean skewGesturesEnabled,
      Boolean scrollGesturesEnabled,
      Boolean rotateGesturesEnabled,
      Boolean zoomGesturesEnabled,
      Boolean trafficEnabled,
      Boolean indoorViewEnabled,
      Boolean indoorPickerEnabled,
      Boolean buildingsEnabled,
      Boolean buildings3dEnabled,
      Boolean myLocationEnabled,
      UserLocationType userLocationType
  ) {
    this.mapType = mapType;
    this.mapStyle = mapStyle;
    this.logoScale = logoScale;
    this.logoPosition = logoPosition;
    this.scalePosition = scalePosition;
    this.compassOffset = compassOffset;
    this.compassEnabled = compassEnabled;
    this.scaleEnabled = scaleEnabled;
    this.scaleFadeEnabled = scaleFadeEnabled;
    this.skewGesturesEnabled = skewGesturesEnabled;
    this.scrollGesturesEnabled = scrollGesturesEnabled;
    this.rotateGesturesEnabled = rotateGesturesEnabled;
    this.zoomGesturesEnabled = zoomGesturesEnabled;
    this.trafficEnabled = trafficEnabled;
    this.indoorViewEnabled = indoorViewEnabled;
    this.indoorPickerEnabled = indoorPickerEnabled;
    this.buildingsEnabled = buildingsEnabled;
    this.buildings3dEnabled = buildings3dEnabled;
    this.myLocationEnabled = myLocationEnabled;
    this.userLocationType = userLocationType;
  }

  // Each bit set in mask replaces the matching argument with null.
  public MapConfig(
      MapType mapType,
      Integer mapStyle,
      Double logoScale,
      MapPosition logoPosition,
      MapPosition scalePosition,
      CompassOffset compassOffset,
      Boolean compassEnabled,
      Boolean scaleEnabled,
      Boolean scaleFadeEnabled,
      Boolean skewGesturesEnabled,
      Boolean scrollGesturesEnabled,
      Boolean rotateGesturesEnabled,
      Boolean zoomGesturesEnabled,
      Boolean trafficEnabled,
      Boolean indoorViewEnabled,
      Boolean indoorPickerEnabled,
      Boolean buildingsEnabled,
      Boolean buildings3dEnabled,
      Boolean myLocationEnabled,
      UserLocationType userLocationType,
      int mask,
      DefaultConstructorMarker marker) {
    // Bit k of mask, with value 1 << k, matches the k-th parameter, from mapType at bit 0 to
    // userLocationType at bit 19. For example, mask 3 sets bits 0 and 1, so mapType and mapStyle
    // become null and the rest pass through. The marker parameter is not read and only keeps this
    // signature apart from the primary one.
    this((mask & 1) != 0 ? null : mapType,
        (mask & 2) != 0 ? null : mapStyle,
        (mask & 4) != 0 ? null : logoScale,
        (mask & 8) != 0 ? null : logoPosition,
        (mask & 16) != 0 ? null : scalePosition,
        (mask & 32) != 0 ? null : compassOffset,
        (mask & 64) != 0 ? null : compassEnabled,
        (mask & 128) != 0 ? null : scaleEnabled,
        (mask & 256) != 0 ? null : scaleFadeEnabled,
        (mask & 512) != 0 ? null : skewGesturesEnabled,
        (mask & 1024) != 0 ? null : scrollGesturesEnabled,
        (mask & 2048) != 0 ? null : rotateGesturesEnabled,
        (mask & 4096) != 0 ? null : zoomGesturesEnabled,
        (mask & 8192) != 0 ? null : trafficEnabled,
        (mask & 16384) != 0 ? null : indoorViewEnabled,
        (mask & 32768) != 0 ? null : indoorPickerEnabled,
        (mask & 65536) != 0 ? null : buildingsEnabled,
        (mask & 131072) != 0 ? null : buildings3dEnabled,
        (mask & 262144) != 0 ? null : myLocationEnabled,
        (mask & 524288) != 0 ? null : userLocationType);
  }

  /**
   * 1048575 is 2^20 - 1, so all twenty mask bits are set and every field ends up null.
   */
  public MapConfig() {
    this(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 1048575, null);
  }

  public final Boolean getBuildings3dEnabled() {
    return this.buildings3dEnabled;
  }

  public final Boolean getBuildingsEnabled() {
    return this.buildingsEnabled;
  }

  public final Boolean getCompassEnabled() {
    return this.compassEnabled;
  }

  public final CompassOffset getCompassOffset() {
    return this.compassOffset;
  }

  public final Boolean getIndoorPickerEnabled() {
    return this.indoorPickerEnabled;
  }

  /**
   * Two configs are equal only when all twenty fields match. Enum fields are compared by
   * reference, which works because each enum constant is a single instance. The rest go through
   * Intrinsics.areEqual, which treats two nulls as equal and otherwise calls equals on the left
   * value.
   */
  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof MapConfig)) {
      return false;
    }
    MapConfig mapConfig = (MapConfig) other;
    if (this.mapType != mapConfig.mapType) {
      return false;
    }
    if (!Intrinsics.areEqual(this.mapStyle, mapConfig.mapStyle)) {
      return false;
    }
    // Double.equals applies here, so two NaN scales count as equal, while 0.0 and -0.0 do not.
    if (!Intrinsics.areEqual(this.logoScale, mapConfig.logoScale)) {
      return false;
    }
    // Nested values defer to their own equals, so this result depends on how MapPosition defines
    // equality.
    if (!Intrinsics.areEqual(this.logoPosition, mapConfig.logoPosition)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.scalePosition, mapConfig.scalePosition)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.compassOffset, mapConfig.compassOffset)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.compassEnabled, mapConfig.compassEnabled)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.scaleEnabled, mapConfig.scaleEnabled)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.scaleFadeEnabled, mapConfig.scaleFadeEnabled)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.skewGesturesEnabled, mapConfig.skewGesturesEnabled)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.scrollGesturesEnabled, mapConfig.scrollGesturesEnabled)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.rotateGesturesEnabled, mapConfig.rotateGesturesEnabled)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.zoomGesturesEnabled, mapConfig.zoomGesturesEnabled)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.trafficEnabled, mapConfig.trafficEnabled)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.indoorViewEnabled, mapConfig.indoorViewEnabled)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.indoorPickerEnabled, mapConfig.indoorPickerEnabled)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.buildingsEnabled, mapConfig.buildingsEnabled)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.buildings3dEnabled, mapConfig.buildings3dEnabled)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.myLocationEnabled, mapConfig.myLocationEnabled)) {
      return false;
    }
    // The final field is compared by reference, like mapType, and its result is returned directly.
    return this.userLocationType == mapConfig.userLocationType;
  }

  public final Boolean getIndoorViewEnabled() {
    return this.indoorViewEnabled;
  }

  public final MapPosition getLogoPosition() {
    return this.logoPosition;
  }

  public final Double getLogoScale() {
    return this.logoScale;
  }

  /**
   * Folds the fields in the same order as equals, computing result = (result + h) * 31 for every
   * field but the last, whose hash is added without the final multiply; null counts as 0. With
   * every field null, as from the no-argument constructor, every step yields 0 and the hash is 0.
   * Overflow wraps silently in int arithmetic.
   */
  @Override
  public int hashCode() {
    MapType mapType = this.mapType;
    int result = (mapType == null ? 0 : mapType.hashCode()) * 31;
    Integer mapStyle = this.mapStyle;
    result = (result + (mapStyle == null ? 0 : mapStyle.hashCode())) * 31;
    Double logoScale = this.logoScale;
    // Double.hashCode agrees with Double.equals, so NaN scales hash alike, keeping equal configs
    // at equal hashes.
    result = (result + (logoScale == null ? 0 : logoScale.hashCode())) * 31;
    MapPosition logoPosition = this.logoPosition;
    result = (result + (logoPosition == null ? 0 : logoPosition.hashCode())) * 31;
    MapPosition scalePosition = this.scalePosition;
    result = (result + (scalePosition == null ? 0 : scalePosition.hashCode())) * 31;
    CompassOffset compassOffset = this.compassOffset;
    result = (result + (compassOffset == null ? 0 : compassOffset.hashCode())) * 31;
    Boolean compassEnabled = this.compassEnabled;
    result = (result + (compassEnabled == null ? 0 : compassEnabled.hashCode())) * 31;
    Boolean scaleEnabled = this.scaleEnabled;
    result = (result + (scaleEnabled == null ? 0 : scaleEnabled.hashCode())) * 31;
    Boolean scaleFadeEnabled = this.scaleFadeEnabled;
    result = (result + (scaleFadeEnabled == null ? 0 : scaleFadeEnabled.hashCode())) * 31;
    Boolean skewGesturesEnabled = this.skewGesturesEnabled;
    result = (result + (skewGesturesEnabled == null ? 0 : skewGesturesEnabled.hashCode())) * 31;
    Boolean scrollGesturesEnabled = this.scrollGesturesEnabled;
    result = (result + (scrollGesturesEnabled == null ? 0 : scrollGesturesEnabled.hashCode())) * 31;
    Boolean rotateGesturesEnabled = this.rotateGesturesEnabled;
    result = (result + (rotateGesturesEnabled == null ? 0 : rotateGesturesEnabled.hashCode())) * 31;
    Boolean zoomGesturesEnabled = this.zoomGesturesEnabled;
    result = (result + (zoomGesturesEnabled == null ? 0 : zoomGesturesEnabled.hashCode())) * 31;
    Boolean trafficEnabled = this.trafficEnabled;
    result = (result + (trafficEnabled == null ? 0 : trafficEnabled.hashCode())) * 31;
    Boolean indoorViewEnabled = this.indoorViewEnabled;
    result = (result + (indoorViewEnabled == null ? 0 : indoorViewEnabled.hashCode())) * 31;
    Boolean indoorPickerEnabled = this.indoorPickerEnabled;
    result = (result + (indoorPickerEnabled == null ? 0 : indoorPickerEnabled.hashCode())) * 31;
    Boolean buildingsEnabled = this.buildingsEnabled;
    result = (result + (buildingsEnabled == null ? 0 : buildingsEnabled.hashCode())) * 31;
    Boolean buildings3dEnabled = this.buildings3dEnabled;
    result = (result + (buildings3dEnabled == null ? 0 : buildings3dEnabled.hashCode())) * 31;
    Boolean myLocationEnabled = this.myLocationEnabled;
    result = (result + (myLocationEnabled == null ? 0 : myLocationEnabled.hashCode())) * 31;
    UserLocationType userLocationType = this.userLocationType;
    return result + (userLocationType != null ? userLocationType.hashCode() : 0);
  }

  public final Integer getMapStyle() {
    return this.mapStyle;
  }

  public final MapType getMapType() {
    return this.mapType;
  }

  public final Boolean getMyLocationEnabled() {
    return this.myLocationEnabled;
  }

  public final Boolean getRotateGesturesEnabled() {
    return this.rotateGesturesEnabled;
  }

  public final Boolean getScaleEnabled() {
    return this.scaleEnabled;
  }

  public final Boolean getScaleFadeEnabled() {
    return this.scaleFadeEnabled;
  }

  public final MapPosition getScalePosition() {
    return this.scalePosition;
  }

  public final Boolean getScrollGesturesEnabled() {
    return this.scrollGesturesEnabled;
  }

  public final Boolean getSkewGesturesEnabled() {
    return this.skewGesturesEnabled;
  }

  public final Boolean getTrafficEnabled() {
    return this.trafficEnabled;
  }

  public final UserLocationType getUserLocationType() {
    return this.userLocationType;
  }

  public final Boolean getZoomGesturesEnabled() {
    return this.zoomGesturesEnabled;
  }

  @Override
  public String toString() {
    // Names all twenty fields in declaration order. Nested objects and enums print through their
    // own toString, and a null field prints as null.
    return "MapConfig(mapType=" + this.mapType + ", mapStyle=" + this.mapStyle + ", logoScale=" + this.logoScale + ", logoPosition=" + this.logoPosition + ", scalePosition=" + this.scalePosition + ", compassOffset=" + this.compassOffset + ", compassEnabled=" + this.compassEnabled + ", scaleEnabled=" + this.scaleEnabled + ", scaleFadeEnabled=" + this.scaleFadeEnabled + ", skewGesturesEnabled=" + this.skewGesturesEnabled + ", scrollGesturesEnabled=" + this.scrollGesturesEnabled + ", rotateGesturesEnabled=" + this.rotateGesturesEnabled + ", zoomGesturesEnabled=" + this.zoomGesturesEnabled + ", trafficEnabled=" + this.trafficEnabled + ", indoorViewEnabled=" + this.indoorViewEnabled + ", indoorPickerEnabled=" + this.indoorPickerEnabled + ", buildingsEnabled=" + this.buildingsEnabled + ", buildings3dEnabled=" + this.buildings3dEnabled + ", myLocationEnabled=" + this.myLocationEnabled + ", userLocationType=" + this.userLocationType + ")";
  }

  /**
   * Produces a list of exactly twenty slots in the order fromList reads them. A null field leaves
   * null in its slot, so the length never changes.
   */
  public final List<Object> toList() {
    Object[] items = new Object[20];
    MapType mapType = this.mapType;
    // Enums travel as their raw int rather than the enum itself; for example, MapType.DARK becomes
    // 2.
    items[0] = mapType != null ? Integer.valueOf(mapType.getRaw()) : null;
    items[1] = this.mapStyle;
    items[2] = this.logoScale;
    MapPosition logoPosition = this.logoPosition;
    // Nested values become nested lists through their own toList, so the result is a tree of lists
    // and plain values.
    items[3] = logoPosition != null ? logoPosition.toList() : null;
    MapPosition scalePosition = this.scalePosition;
    items[4] = scalePosition != null ? scalePosition.toList() : null;
    CompassOffset compassOffset = this.compassOffset;
    items[5] = compassOffset != null ? compassOffset.toList() : null;
    items[6] = this.compassEnabled;
    items[7] = this.scaleEnabled;
    items[8] = this.scaleFadeEnabled;
    items[9] = this.skewGesturesEnabled;
    items[10] = this.scrollGesturesEnabled;
    items[11] = this.rotateGesturesEnabled;
    items[12] = this.zoomGesturesEnabled;
    items[13] = this.trafficEnabled;
    items[14] = this.indoorViewEnabled;
    items[15] = this.indoorPickerEnabled;
    items[16] = this.buildingsEnabled;
    items[17] = this.buildings3dEnabled;
    items[18] = this.myLocationEnabled;
    UserLocationType userLocationType = this.userLocationType;
    // Same enum-to-int rule as slot 0, applied to the user location type.
    items[19] = userLocationType != null ? Integer.valueOf(userLocationType.getRaw()) : null;
    return CollectionsKt.listOf(items);
  }

  public static final class Companion {
    public Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }

    /**
     * Reverses toList slot by slot. It needs at least twenty elements, each null or of the type
     * toList writes, or list.get or a cast throws. Elements past index 19 are ignored.
     */
    public final MapConfig fromList(List<? extends Object> list) {
      // Fails at once on a null list, before any slot is read.
      Intrinsics.checkNotNullParameter(list, "list");
      Integer mapTypeRaw = (Integer) list.get(0);
      MapType mapType;
      // A raw value that matches no MapType constant comes back null from fromRaw, so an unknown
      // type reads the same as an absent one.
      if (mapTypeRaw != null) {
        mapType = MapType.Companion.fromRaw(mapTypeRaw.intValue());
      } else {
        mapType = null;
      }
      // Only an Integer passes this cast; a Long or other Number in slot 1 throws
      // ClassCastException.
      Integer mapStyle = (Integer) list.get(1);
      // Only a Double passes here, so a whole scale sent as Integer 1 fails. This differs from
      // MarkerUpdateOptions, which widens an Integer zIndex.
      Double logoScale = (Double) list.get(2);
      List logoPositionList = (List) list.get(3);
      // A null nested list leaves the field null; otherwise the MapPosition parser decides how the
      // inner list is read.
      MapPosition logoPosition = logoPositionList != null ? MapPosition.Companion.fromList(logoPositionList) : null;
      List scalePositionList = (List) list.get(4);
      MapPosition scalePosition = scalePositionList != null ? MapPosition.Companion.fromList(scalePositionList) : null;
      List compassOffsetList = (List) list.get(5);
      // Same null handling as the position slots, delegating the inner list to CompassOffset.
      CompassOffset compassOffset = compassOffsetList != null ? CompassOffset.Companion.fromList(compassOffsetList) : null;
      // Slots 6 to 18 must each hold a Boolean or null; any other type throws at its cast.
      Boolean compassEnabled = (Boolean) list.get(6);
      Boolean scaleEnabled = (Boolean) list.get(7);
      Boolean scaleFadeEnabled = (Boolean) list.get(8);
      Boolean skewGesturesEnabled = (Boolean) list.get(9);
      Boolean scrollGesturesEnabled = (Boolean) list.get(10);
      Boolean rotateGesturesEnabled = (Boolean) list.get(11);
      Boolean zoomGesturesEnabled = (Boolean) list.get(12);
      Boolean trafficEnabled = (Boolean) list.get(13);
      Boolean indoorViewEnabled = (Boolean) list.get(14);
      Boolean indoorPickerEnabled = (Boolean) list.get(15);
      Boolean buildingsEnabled = (Boolean) list.get(16);
      Boolean buildings3dEnabled = (Boolean) list.get(17);
      Boolean myLocationEnabled = (Boolean) list.get(18);
      Integer userLocationTypeRaw = (Integer) list.get(19);
      UserLocationType userLocationType = null;
      // Handled like mapType: a null slot or an unmatched raw value both leave the field null.
      if (userLocationTypeRaw != null) {
        userLocationType = UserLocationType.Companion.fromRaw(userLocationTypeRaw.intValue());
      }
      // Uses the primary constructor, so no mask applies and every value read, null included, is
      // stored as is.
      return new MapConfig(mapType, mapStyle, logoScale, logoPosition, scalePosition, compassOffset, compassEnabled, scaleEnabled, scaleFadeEnabled, skewGesturesEnabled, scrollGesturesEnabled, rotateGesturesEnabled, zoomGesturesEnabled, trafficEnabled, indoorViewEnabled, indoorPickerEnabled, buildingsEnabled, buildings3dEnabled, myLocationEnabled, userLocationType);
    }
  }
}

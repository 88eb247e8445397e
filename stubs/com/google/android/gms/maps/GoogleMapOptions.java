// Stand-in for Play services maps' GoogleMapOptions (com.google.android.gms.maps): the options a map is
// created with. Its CREATOR is the project's map.delegates.GoogleMapOptionsCreator; writeToParcel writes
// the fields that creator reads, by the same ids. Tri-state flags are bytes: -1 unset, 0 false, 1 true.
package com.google.android.gms.maps;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLngBounds;

import map.delegates.GoogleMapOptionsCreator;

public final class GoogleMapOptions extends AbstractSafeParcelable {
    public static final Parcelable.Creator<GoogleMapOptions> CREATOR = new GoogleMapOptionsCreator();

    public final byte zOrderOnTop;
    public final byte useViewLifecycle;
    public final int mapType;
    public final CameraPosition camera;
    public final byte zoomControlsEnabled;
    public final byte compassEnabled;
    public final byte scrollGesturesEnabled;
    public final byte zoomGesturesEnabled;
    public final byte tiltGesturesEnabled;
    public final byte rotateGesturesEnabled;
    public final byte liteMode;
    public final byte mapToolbarEnabled;
    public final byte ambientEnabled;
    public final Float minZoomPreference;
    public final Float maxZoomPreference;
    public final LatLngBounds latLngBoundsForCameraTarget;
    public final byte scrollGesturesEnabledDuringRotateOrZoom;
    public final Integer backgroundColor;
    public final String mapId;

    public GoogleMapOptions(byte zOrderOnTop, byte useViewLifecycle, int mapType, CameraPosition camera, byte zoomControlsEnabled,
            byte compassEnabled, byte scrollGesturesEnabled, byte zoomGesturesEnabled, byte tiltGesturesEnabled,
            byte rotateGesturesEnabled, byte liteMode, byte mapToolbarEnabled, byte ambientEnabled, Float minZoomPreference,
            Float maxZoomPreference, LatLngBounds latLngBoundsForCameraTarget, byte scrollGesturesEnabledDuringRotateOrZoom,
            Integer backgroundColor, String mapId) {
        this.zOrderOnTop = zOrderOnTop;
        this.useViewLifecycle = useViewLifecycle;
        this.mapType = mapType;
        this.camera = camera;
        this.zoomControlsEnabled = zoomControlsEnabled;
        this.compassEnabled = compassEnabled;
        this.scrollGesturesEnabled = scrollGesturesEnabled;
        this.zoomGesturesEnabled = zoomGesturesEnabled;
        this.tiltGesturesEnabled = tiltGesturesEnabled;
        this.rotateGesturesEnabled = rotateGesturesEnabled;
        this.liteMode = liteMode;
        this.mapToolbarEnabled = mapToolbarEnabled;
        this.ambientEnabled = ambientEnabled;
        this.minZoomPreference = minZoomPreference;
        this.maxZoomPreference = maxZoomPreference;
        this.latLngBoundsForCameraTarget = latLngBoundsForCameraTarget;
        this.scrollGesturesEnabledDuringRotateOrZoom = scrollGesturesEnabledDuringRotateOrZoom;
        this.backgroundColor = backgroundColor;
        this.mapId = mapId;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeByte(parcel, 2, zOrderOnTop);
        SafeParcelWriter.writeByte(parcel, 3, useViewLifecycle);
        SafeParcelWriter.writeInt(parcel, 4, mapType);
        SafeParcelWriter.writeParcelable(parcel, 5, camera, flags);
        SafeParcelWriter.writeByte(parcel, 6, zoomControlsEnabled);
        SafeParcelWriter.writeByte(parcel, 7, compassEnabled);
        SafeParcelWriter.writeByte(parcel, 8, scrollGesturesEnabled);
        SafeParcelWriter.writeByte(parcel, 9, zoomGesturesEnabled);
        SafeParcelWriter.writeByte(parcel, 10, tiltGesturesEnabled);
        SafeParcelWriter.writeByte(parcel, 11, rotateGesturesEnabled);
        SafeParcelWriter.writeByte(parcel, 12, liteMode);
        SafeParcelWriter.writeByte(parcel, 14, mapToolbarEnabled);
        SafeParcelWriter.writeByte(parcel, 15, ambientEnabled);
        SafeParcelWriter.writeFloatObject(parcel, 16, minZoomPreference);
        SafeParcelWriter.writeFloatObject(parcel, 17, maxZoomPreference);
        SafeParcelWriter.writeParcelable(parcel, 18, latLngBoundsForCameraTarget, flags);
        SafeParcelWriter.writeByte(parcel, 19, scrollGesturesEnabledDuringRotateOrZoom);
        SafeParcelWriter.writeIntegerObject(parcel, 20, backgroundColor);
        SafeParcelWriter.writeString(parcel, 21, mapId);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}

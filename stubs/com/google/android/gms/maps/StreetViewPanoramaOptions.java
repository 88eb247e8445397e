// Stand-in for Play services maps' StreetViewPanoramaOptions (com.google.android.gms.maps): the options a
// street view is created with. Its CREATOR is the project's map.delegates.StreetViewOptionsCreator;
// writeToParcel writes the fields that creator reads, by the same ids.
package com.google.android.gms.maps;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.StreetViewPanoramaCamera;
import com.google.android.gms.maps.model.StreetViewSource;

import map.delegates.StreetViewOptionsCreator;

public final class StreetViewPanoramaOptions extends AbstractSafeParcelable {
    public static final Parcelable.Creator<StreetViewPanoramaOptions> CREATOR = new StreetViewOptionsCreator();

    public final StreetViewPanoramaCamera camera;
    public final String panoramaId;
    public final LatLng position;
    public final Integer radius;
    public final byte userNavigationEnabled;
    public final byte zoomGesturesEnabled;
    public final byte panningGesturesEnabled;
    public final byte streetNamesEnabled;
    public final byte useViewLifecycle;
    public final StreetViewSource source;

    public StreetViewPanoramaOptions(StreetViewPanoramaCamera camera, String panoramaId, LatLng position, Integer radius,
            byte userNavigationEnabled, byte zoomGesturesEnabled, byte panningGesturesEnabled, byte streetNamesEnabled,
            byte useViewLifecycle, StreetViewSource source) {
        this.camera = camera;
        this.panoramaId = panoramaId;
        this.position = position;
        this.radius = radius;
        this.userNavigationEnabled = userNavigationEnabled;
        this.zoomGesturesEnabled = zoomGesturesEnabled;
        this.panningGesturesEnabled = panningGesturesEnabled;
        this.streetNamesEnabled = streetNamesEnabled;
        this.useViewLifecycle = useViewLifecycle;
        this.source = source;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeParcelable(parcel, 2, camera, flags);
        SafeParcelWriter.writeString(parcel, 3, panoramaId);
        SafeParcelWriter.writeParcelable(parcel, 4, position, flags);
        SafeParcelWriter.writeIntegerObject(parcel, 5, radius);
        SafeParcelWriter.writeByte(parcel, 6, userNavigationEnabled);
        SafeParcelWriter.writeByte(parcel, 7, zoomGesturesEnabled);
        SafeParcelWriter.writeByte(parcel, 8, panningGesturesEnabled);
        SafeParcelWriter.writeByte(parcel, 9, streetNamesEnabled);
        SafeParcelWriter.writeByte(parcel, 10, useViewLifecycle);
        SafeParcelWriter.writeParcelable(parcel, 11, source, flags);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}

// Stand-in for Play services maps' VisibleRegion (com.google.android.gms.maps.model): the four corners
// of the map's view and the bounds around them.
package com.google.android.gms.maps.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class VisibleRegion implements Parcelable {
    public static final Parcelable.Creator<VisibleRegion> CREATOR = new Parcelable.Creator<VisibleRegion>() {
        @Override
        public VisibleRegion createFromParcel(Parcel parcel) {
            return new VisibleRegion(LatLng.CREATOR.createFromParcel(parcel), LatLng.CREATOR.createFromParcel(parcel),
                    LatLng.CREATOR.createFromParcel(parcel), LatLng.CREATOR.createFromParcel(parcel), LatLngBounds.CREATOR.createFromParcel(parcel));
        }

        @Override
        public VisibleRegion[] newArray(int size) {
            return new VisibleRegion[size];
        }
    };

    public final LatLng nearLeft;
    public final LatLng nearRight;
    public final LatLng farLeft;
    public final LatLng farRight;
    public final LatLngBounds latLngBounds;

    public VisibleRegion(LatLng nearLeft, LatLng nearRight, LatLng farLeft, LatLng farRight, LatLngBounds latLngBounds) {
        this.nearLeft = nearLeft;
        this.nearRight = nearRight;
        this.farLeft = farLeft;
        this.farRight = farRight;
        this.latLngBounds = latLngBounds;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        nearLeft.writeToParcel(parcel, flags);
        nearRight.writeToParcel(parcel, flags);
        farLeft.writeToParcel(parcel, flags);
        farRight.writeToParcel(parcel, flags);
        latLngBounds.writeToParcel(parcel, flags);
    }
}

package model;

import com.google.android.gms.internal.maps.zzag;

/** A polyline on the map, as its event listeners get it. */
public final class PolylineWrapper {
    public final zzag delegate;

    public PolylineWrapper(zzag delegate) {
        this.delegate = delegate;
    }
}

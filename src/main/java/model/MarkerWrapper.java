package model;

import com.google.android.gms.internal.maps.zzad;

/** A marker on the map, as its event listeners get it. */
public final class MarkerWrapper {
    public final zzad delegate;

    public MarkerWrapper(zzad delegate) {
        this.delegate = delegate;
    }
}

// Stand-in for Play services maps' marker delegate stub (com.google.android.gms.internal.maps.zzac): a
// marker reached through a Binder; zzb() turns a received Binder back into the marker.
package com.google.android.gms.internal.maps;

import android.os.IBinder;
import android.os.IInterface;

public abstract class zzac extends zzb implements zzad {
    public static final String DESCRIPTOR = "com.google.android.gms.maps.model.internal.IMarkerDelegate";

    public zzac() {
        super(DESCRIPTOR);
    }

    public static zzad zzb(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        if (local instanceof zzad) {
            return (zzad) local;
        }
        return () -> binder;
    }
}

package model;

import com.google.android.gms.internal.maps.zzl;

/** An item on the map, as its event listeners get it. */
public final class ItemWrapper {
    public final zzl delegate;

    public ItemWrapper(zzl delegate) {
        this.delegate = delegate;
    }
}

/*
 * Forwards each remote item event to the OnItemEventListener given at construction, wrapping the
 * received zzl in a new ItemWrapper on every call.
 */
package map.delegates;

import mapsinternal.ItemEventStub;

import com.google.android.gms.internal.maps.zzl;

import model.ItemWrapper;

public final class ItemEventAdapter extends ItemEventStub {

    public final GoogleMap.OnItemEventListener callback;

    public ItemEventAdapter(GoogleMap map, GoogleMap.OnItemEventListener callback) {
        this.callback = callback;
    }

    @Override
    public void onItemEvent(zzl item) {
        callback.onItemEvent(new ItemWrapper(item));
    }
}

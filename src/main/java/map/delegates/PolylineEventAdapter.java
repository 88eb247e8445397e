/*
 * Forwards each remote polyline event to the OnPolylineEventListener given at construction,
 * wrapping the received zzag in a new PolylineWrapper on every call.
 */
package map.delegates;

import com.google.android.gms.internal.maps.zzag;

import mapsinternal.PolylineEventStub;
import model.PolylineWrapper;

public final class PolylineEventAdapter extends PolylineEventStub {

    public final GoogleMap.OnPolylineEventListener callback;

    public PolylineEventAdapter(GoogleMap map, GoogleMap.OnPolylineEventListener callback) {
        this.callback = callback;
    }

    @Override
    public void onPolylineEvent(zzag polyline) {
        callback.onPolylineEvent(new PolylineWrapper(polyline));
    }
}

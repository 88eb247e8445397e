/*
 * Forwards each remote overlay click to the listener given at construction, wrapping the received
 * zzad in a new MarkerWrapper before the call.
 */
package map.delegates;

import com.google.android.gms.internal.maps.zzad;

import model.MarkerWrapper;
import mapsinternal.OverlayEventStub;

public final class OverlayEventAdapter extends OverlayEventStub {

  public final GoogleMap.OnOverlayClickListener callback;

  public OverlayEventAdapter(GoogleMap map, GoogleMap.OnOverlayClickListener callback) {
    this.callback = callback;
  }

  @Override
  public void onOverlayClick(zzad marker) {
    callback.onOverlayClick(new MarkerWrapper(marker));
  }

}

/*
 * Turns remote marker click and drag callbacks into calls on one OnMarkerEventListener. Each of
 * the three methods wraps its zzad in a new MarkerWrapper, so the listener never receives the raw
 * zzad and two calls for the same marker produce two distinct wrappers.
 */
package map.delegates;

import com.google.android.gms.internal.maps.zzad;

import model.MarkerWrapper;
import mapsinternal.MarkerEventStub;

public final class MarkerEventAdapter extends MarkerEventStub {

  public final GoogleMap.OnMarkerEventListener callback;

  public MarkerEventAdapter(GoogleMap map, GoogleMap.OnMarkerEventListener callback) {
    this.callback = callback;
  }

  @Override
  public void onMarkerClick(zzad marker) {
    callback.onMarkerClick(new MarkerWrapper(marker));
  }

  @Override
  public void onMarkerDragStart(zzad marker) {
    callback.onMarkerDragStart(new MarkerWrapper(marker));
  }

  @Override
  public void onMarkerDragEnd(zzad marker) {
    callback.onMarkerDragEnd(new MarkerWrapper(marker));
  }
}

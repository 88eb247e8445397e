package map.delegates;

import android.os.RemoteException;

import mapsinternal.MapReadyStub;
import maps.internal.IGoogleMapDelegate;

/**
 * An adapter between the {@link OnMapReadyCallback} wrapper interface and
 * the {@link MapViewDelegate} real implementation.
 */
public final class MapReadyAdapter extends MapReadyStub {

  public final OnMapReadyCallback callback;

  /**
   * The view delegate argument is not stored; only the callback is kept.
   */
  public MapReadyAdapter(MapViewDelegate mapViewDelegate, OnMapReadyCallback callback) {
    this.callback = callback;
  }

  @Override
  public void onMapReady(IGoogleMapDelegate map) throws RemoteException {
    // Each ready call wraps the remote map in a new GoogleMap.
    callback.onMapReady(new GoogleMap(map));
  }
}

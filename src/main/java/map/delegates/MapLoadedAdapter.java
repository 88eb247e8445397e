/*
 * Keeps only the callback passed to the constructor and invokes it once for each onMapLoaded call
 * that arrives through the stub.
 */
package map.delegates;

import android.os.RemoteException;

import mapsinternal.MapLoadedStub;

/**
 * Forwards the remote map-loaded call to a {@link GoogleMap.OnMapLoadedCallback}.
 */
public final class MapLoadedAdapter extends MapLoadedStub {

  public final GoogleMap.OnMapLoadedCallback callback;

  public MapLoadedAdapter(GoogleMap map, GoogleMap.OnMapLoadedCallback callback) {
    this.callback = callback;
  }

  @Override
  public void onMapLoaded() throws RemoteException {
    callback.onMapLoaded();
  }
}

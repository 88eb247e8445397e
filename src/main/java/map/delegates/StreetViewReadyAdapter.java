/*
 * Receives the ready panorama as an IStreetViewPanoramaDelegate and gives the callback a new
 * StreetViewPanorama built around it. Every ready call creates a fresh wrapper, and the callback
 * is the only state the adapter keeps.
 */
package map.delegates;

import android.os.RemoteException;

import maps.internal.IStreetViewPanoramaDelegate;
import maps.internal.StreetViewPanoramaReadyCallbackStub;

/**
 * An adapter between the {@link OnStreetViewReadyCallback} wrapper interface and
 * the {@link StreetViewViewDelegate} real implementation.
 */
public final class StreetViewReadyAdapter extends StreetViewPanoramaReadyCallbackStub {

  public final OnStreetViewReadyCallback callback;

  public StreetViewReadyAdapter(StreetViewViewDelegate streetViewViewDelegate, OnStreetViewReadyCallback callback) {
    this.callback = callback;
  }

  @Override
  public void onStreetViewPanoramaReady(IStreetViewPanoramaDelegate streetview) throws RemoteException {
    callback.onStreetViewReady(new StreetViewPanorama(streetview));
  }
}

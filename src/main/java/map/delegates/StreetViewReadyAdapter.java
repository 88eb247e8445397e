package map.delegates;

import android.os.RemoteException;

import mapsinternal.IStreetViewPanorama;
import mapsinternal.StreetViewReadyStub;

/**
 * An adapter between the {@link OnStreetViewReadyCallback} wrapper interface and
 * the {@link StreetViewViewDelegate} real implementation.
 */
public final class StreetViewReadyAdapter extends StreetViewReadyStub {

  public final OnStreetViewReadyCallback callback;

  public StreetViewReadyAdapter(StreetViewViewDelegate streetViewViewDelegate, OnStreetViewReadyCallback callback) {
    this.callback = callback;
  }

  @Override
  public void onStreetViewReady(IStreetViewPanorama streetview) throws RemoteException {
    callback.onStreetViewReady(new StreetViewPanorama(streetview));
  }
}

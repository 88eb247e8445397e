package map.delegates;

import maps.internal.IStreetViewPanoramaDelegate;

import util.Preconditions;

/** A street view panorama, over the maps module's delegate. */
public final class StreetViewPanorama {

  public final IStreetViewPanoramaDelegate delegate;

  public StreetViewPanorama(IStreetViewPanoramaDelegate delegate) {
    this.delegate = Preconditions.checkNotNull(delegate);
  }
}

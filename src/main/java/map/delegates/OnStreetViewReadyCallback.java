package map.delegates;

public interface OnStreetViewReadyCallback {

  void onStreetViewReady(StreetViewPanorama panorama);
}

package map.delegates;

public interface OnMapReadyCallback {

  void onMapReady(GoogleMap map);
}

// Stand-in for Play services maps' PolylineOptions (com.google.android.gms.maps.model): the options of a polyline added
// to the map. The project passes it on only, so it holds nothing.
package com.google.android.gms.maps.model;

public final class PolylineOptions {
}

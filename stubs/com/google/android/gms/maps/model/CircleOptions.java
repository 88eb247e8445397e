// Stand-in for Play services maps' CircleOptions (com.google.android.gms.maps.model): the options of a circle added
// to the map. The project passes it on only, so it holds nothing.
package com.google.android.gms.maps.model;

public final class CircleOptions {
}

// Stand-in for Play services maps' delegate of a polyline on the map (com.google.android.gms.internal.maps.zzaj).
package com.google.android.gms.internal.maps;

import android.os.IInterface;

public interface zzaj extends IInterface {
}

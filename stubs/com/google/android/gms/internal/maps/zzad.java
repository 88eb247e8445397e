// Stand-in for Play services maps' delegate of a marker on the map (com.google.android.gms.internal.maps.zzad).
package com.google.android.gms.internal.maps;

import android.os.IInterface;

public interface zzad extends IInterface {
}

// Stand-in for Play services maps' delegate of a circle on the map (com.google.android.gms.internal.maps.zzl).
package com.google.android.gms.internal.maps;

import android.os.IInterface;

public interface zzl extends IInterface {
}

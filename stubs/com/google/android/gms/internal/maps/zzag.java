// Stand-in for Play services maps' delegate of a polygon on the map (com.google.android.gms.internal.maps.zzag).
package com.google.android.gms.internal.maps;

import android.os.IInterface;

public interface zzag extends IInterface {
}

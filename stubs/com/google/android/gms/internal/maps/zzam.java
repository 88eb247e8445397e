// Stand-in for Play services maps' delegate of a tile overlay on the map (com.google.android.gms.internal.maps.zzam).
package com.google.android.gms.internal.maps;

import android.os.IInterface;

public interface zzam extends IInterface {
}

// Stand-in for Play services' SafeParcelable base (com.google.android.gms.common.internal.safeparcel).
package com.google.android.gms.common.internal.safeparcel;

import android.os.Parcelable;

public abstract class AbstractSafeParcelable implements Parcelable {

    @Override
    public final int describeContents() {
        return 0;
    }
}

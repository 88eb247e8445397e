// Stand-in for Play services FIDO2 type zzag (com.google.android.gms.fido.fido2.api.common):
// a string extension. Its CREATOR is the project's fido.parcel.StringValueCreator; writeToParcel writes the
// fields that creator reads, by the same ids.
package com.google.android.gms.fido.fido2.api.common;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import fido.parcel.StringValueCreator;

public final class zzag extends AbstractSafeParcelable {
    public static final Parcelable.Creator<zzag> CREATOR = new StringValueCreator();

    public final String value;

    public zzag(String value) {
        this.value = value;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 1, value);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}

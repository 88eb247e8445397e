// Stand-in for Play services FIDO2 type zzai (com.google.android.gms.fido.fido2.api.common):
// a list of byte arrays. Its CREATOR is the project's fido.parcel.ByteArrayListCreator; writeToParcel writes the
// fields that creator reads, by the same ids.
package com.google.android.gms.fido.fido2.api.common;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import fido.parcel.ByteArrayListCreator;

public final class zzai extends AbstractSafeParcelable {
    public static final Parcelable.Creator<zzai> CREATOR = new ByteArrayListCreator();

    public final byte[][] values;

    public zzai(byte[][] values) {
        this.values = values;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeByteArrayArray(parcel, 1, values);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}

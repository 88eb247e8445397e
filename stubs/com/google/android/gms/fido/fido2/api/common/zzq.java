// Stand-in for Play services FIDO2 type zzq (com.google.android.gms.fido.fido2.api.common):
// a long with three byte arrays. Its CREATOR is the project's fido.parcel.LongAndBytesCreator; writeToParcel writes the
// fields that creator reads, by the same ids.
package com.google.android.gms.fido.fido2.api.common;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import fido.parcel.LongAndBytesCreator;

public final class zzq extends AbstractSafeParcelable {
    public static final Parcelable.Creator<zzq> CREATOR = new LongAndBytesCreator();

    public final long value;
    public final byte[] bytes2;
    public final byte[] bytes3;
    public final byte[] bytes4;

    public zzq(long value, byte[] bytes2, byte[] bytes3, byte[] bytes4) {
        this.value = value;
        this.bytes2 = bytes2;
        this.bytes3 = bytes3;
        this.bytes4 = bytes4;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeLong(parcel, 1, value);
        SafeParcelWriter.writeByteArray(parcel, 2, bytes2);
        SafeParcelWriter.writeByteArray(parcel, 3, bytes3);
        SafeParcelWriter.writeByteArray(parcel, 4, bytes4);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}

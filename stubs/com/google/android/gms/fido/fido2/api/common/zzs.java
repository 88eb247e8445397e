// Stand-in for Play services FIDO2 type zzs (com.google.android.gms.fido.fido2.api.common):
// a list of credentials. Its CREATOR is the project's fido.parcel.CredentialListCreator; writeToParcel writes the
// fields that creator reads, by the same ids.
package com.google.android.gms.fido.fido2.api.common;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.List;

import fido.parcel.CredentialListCreator;

public final class zzs extends AbstractSafeParcelable {
    public static final Parcelable.Creator<zzs> CREATOR = new CredentialListCreator();

    public final List<zzq> credentials;

    public zzs(List<zzq> credentials) {
        this.credentials = credentials;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeTypedList(parcel, 1, credentials);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}

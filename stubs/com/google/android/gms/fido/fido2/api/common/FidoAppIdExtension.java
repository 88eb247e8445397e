// Stand-in for Play services FIDO2 type FidoAppIdExtension (com.google.android.gms.fido.fido2.api.common):
// the FIDO AppID extension. Its CREATOR is the project's fido.parcel.FidoAppIdExtensionCreator; writeToParcel writes the
// fields that creator reads, by the same ids.
package com.google.android.gms.fido.fido2.api.common;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import fido.parcel.FidoAppIdExtensionCreator;

public final class FidoAppIdExtension extends AbstractSafeParcelable {
    public static final Parcelable.Creator<FidoAppIdExtension> CREATOR = new FidoAppIdExtensionCreator();

    public final String appId;

    public FidoAppIdExtension(String appId) {
        this.appId = appId;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 2, appId);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}

// Stand-in for Play services FIDO2 type BrowserPublicKeyCredentialCreationOptions (com.google.android.gms.fido.fido2.api.common):
// creation options sent from a browser. Its CREATOR is the project's fido.parcel.BrowserPublicKeyCredentialCreationOptionsCreator; writeToParcel writes the
// fields that creator reads, by the same ids.
package com.google.android.gms.fido.fido2.api.common;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import fido.parcel.BrowserPublicKeyCredentialCreationOptionsCreator;

public final class BrowserPublicKeyCredentialCreationOptions extends AbstractSafeParcelable {
    public static final Parcelable.Creator<BrowserPublicKeyCredentialCreationOptions> CREATOR = new BrowserPublicKeyCredentialCreationOptionsCreator();

    public final PublicKeyCredentialCreationOptions options;
    public final Uri origin;
    public final byte[] clientDataHash;

    public BrowserPublicKeyCredentialCreationOptions(PublicKeyCredentialCreationOptions options, Uri origin, byte[] clientDataHash) {
        this.options = options;
        this.origin = origin;
        this.clientDataHash = clientDataHash;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeParcelable(parcel, 2, options, flags);
        SafeParcelWriter.writeParcelable(parcel, 3, origin, flags);
        SafeParcelWriter.writeByteArray(parcel, 4, clientDataHash);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}

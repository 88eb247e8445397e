// Stand-in for Play services FIDO2 type AuthenticatorAssertionResponse (com.google.android.gms.fido.fido2.api.common):
// an assertion (sign-in) response. Its CREATOR is the project's fido.parcel.AuthenticatorAssertionResponseCreator; writeToParcel writes the
// fields that creator reads, by the same ids.
package com.google.android.gms.fido.fido2.api.common;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import fido.parcel.AuthenticatorAssertionResponseCreator;

public final class AuthenticatorAssertionResponse extends AbstractSafeParcelable {
    public static final Parcelable.Creator<AuthenticatorAssertionResponse> CREATOR = new AuthenticatorAssertionResponseCreator();

    public final byte[] keyHandle;
    public final byte[] clientDataJson;
    public final byte[] authenticatorData;
    public final byte[] signature;
    public final byte[] userHandle;

    public AuthenticatorAssertionResponse(byte[] keyHandle, byte[] clientDataJson, byte[] authenticatorData, byte[] signature, byte[] userHandle) {
        this.keyHandle = keyHandle;
        this.clientDataJson = clientDataJson;
        this.authenticatorData = authenticatorData;
        this.signature = signature;
        this.userHandle = userHandle;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeByteArray(parcel, 2, keyHandle);
        SafeParcelWriter.writeByteArray(parcel, 3, clientDataJson);
        SafeParcelWriter.writeByteArray(parcel, 4, authenticatorData);
        SafeParcelWriter.writeByteArray(parcel, 5, signature);
        SafeParcelWriter.writeByteArray(parcel, 6, userHandle);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}

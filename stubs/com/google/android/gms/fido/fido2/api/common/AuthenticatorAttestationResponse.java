// Stand-in for Play services FIDO2 type AuthenticatorAttestationResponse (com.google.android.gms.fido.fido2.api.common):
// an attestation (registration) response. Its CREATOR is the project's fido.parcel.AuthenticatorAttestationResponseCreator; writeToParcel writes the
// fields that creator reads, by the same ids.
package com.google.android.gms.fido.fido2.api.common;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import fido.parcel.AuthenticatorAttestationResponseCreator;

public final class AuthenticatorAttestationResponse extends AbstractSafeParcelable {
    public static final Parcelable.Creator<AuthenticatorAttestationResponse> CREATOR = new AuthenticatorAttestationResponseCreator();

    public final byte[] keyHandle;
    public final byte[] clientDataJson;
    public final byte[] attestationObject;
    public final String[] transports;

    public AuthenticatorAttestationResponse(byte[] keyHandle, byte[] clientDataJson, byte[] attestationObject, String[] transports) {
        this.keyHandle = keyHandle;
        this.clientDataJson = clientDataJson;
        this.attestationObject = attestationObject;
        this.transports = transports;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeByteArray(parcel, 2, keyHandle);
        SafeParcelWriter.writeByteArray(parcel, 3, clientDataJson);
        SafeParcelWriter.writeByteArray(parcel, 4, attestationObject);
        SafeParcelWriter.writeStringArray(parcel, 5, transports);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}

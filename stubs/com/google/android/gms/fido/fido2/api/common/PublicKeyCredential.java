// Stand-in for Play services FIDO2 type PublicKeyCredential (com.google.android.gms.fido.fido2.api.common):
// a public key credential. Its CREATOR is the project's fido.parcel.PublicKeyCredentialCreator; writeToParcel writes the
// fields that creator reads, by the same ids.
package com.google.android.gms.fido.fido2.api.common;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import fido.parcel.PublicKeyCredentialCreator;

public final class PublicKeyCredential extends AbstractSafeParcelable {
    public static final Parcelable.Creator<PublicKeyCredential> CREATOR = new PublicKeyCredentialCreator();

    public final String id;
    public final String type;
    public final byte[] rawId;
    public final AuthenticatorAttestationResponse attestationResponse;
    public final AuthenticatorAssertionResponse assertionResponse;
    public final AuthenticatorErrorResponse errorResponse;
    public final AuthenticationExtensionsClientOutputs clientExtensionResults;
    public final String authenticatorAttachment;

    public PublicKeyCredential(String id, String type, byte[] rawId, AuthenticatorAttestationResponse attestationResponse, AuthenticatorAssertionResponse assertionResponse, AuthenticatorErrorResponse errorResponse, AuthenticationExtensionsClientOutputs clientExtensionResults, String authenticatorAttachment) {
        this.id = id;
        this.type = type;
        this.rawId = rawId;
        this.attestationResponse = attestationResponse;
        this.assertionResponse = assertionResponse;
        this.errorResponse = errorResponse;
        this.clientExtensionResults = clientExtensionResults;
        this.authenticatorAttachment = authenticatorAttachment;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 1, id);
        SafeParcelWriter.writeString(parcel, 2, type);
        SafeParcelWriter.writeByteArray(parcel, 3, rawId);
        SafeParcelWriter.writeParcelable(parcel, 4, attestationResponse, flags);
        SafeParcelWriter.writeParcelable(parcel, 5, assertionResponse, flags);
        SafeParcelWriter.writeParcelable(parcel, 6, errorResponse, flags);
        SafeParcelWriter.writeParcelable(parcel, 7, clientExtensionResults, flags);
        SafeParcelWriter.writeString(parcel, 8, authenticatorAttachment);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}

// Stand-in for Play services FIDO2 type PublicKeyCredentialCreationOptions (com.google.android.gms.fido.fido2.api.common):
// the options to create a credential. Its CREATOR is the project's fido.parcel.PublicKeyCredentialCreationOptionsCreator; writeToParcel writes the
// fields that creator reads, by the same ids.
package com.google.android.gms.fido.fido2.api.common;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.List;

import fido.parcel.PublicKeyCredentialCreationOptionsCreator;

public final class PublicKeyCredentialCreationOptions extends AbstractSafeParcelable {
    public static final Parcelable.Creator<PublicKeyCredentialCreationOptions> CREATOR = new PublicKeyCredentialCreationOptionsCreator();

    public final PublicKeyCredentialRpEntity rp;
    public final PublicKeyCredentialUserEntity user;
    public final byte[] challenge;
    public final List<PublicKeyCredentialParameters> parameters;
    public final Double timeoutSeconds;
    public final List<PublicKeyCredentialDescriptor> excludeList;
    public final AuthenticatorSelectionCriteria selection;
    public final Integer requestId;
    public final TokenBinding tokenBinding;
    public final String attestation;
    public final AuthenticationExtensions extensions;

    public PublicKeyCredentialCreationOptions(PublicKeyCredentialRpEntity rp, PublicKeyCredentialUserEntity user, byte[] challenge, List<PublicKeyCredentialParameters> parameters, Double timeoutSeconds, List<PublicKeyCredentialDescriptor> excludeList, AuthenticatorSelectionCriteria selection, Integer requestId, TokenBinding tokenBinding, String attestation, AuthenticationExtensions extensions) {
        this.rp = rp;
        this.user = user;
        this.challenge = challenge;
        this.parameters = parameters;
        this.timeoutSeconds = timeoutSeconds;
        this.excludeList = excludeList;
        this.selection = selection;
        this.requestId = requestId;
        this.tokenBinding = tokenBinding;
        this.attestation = attestation;
        this.extensions = extensions;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeParcelable(parcel, 2, rp, flags);
        SafeParcelWriter.writeParcelable(parcel, 3, user, flags);
        SafeParcelWriter.writeByteArray(parcel, 4, challenge);
        SafeParcelWriter.writeTypedList(parcel, 5, parameters);
        SafeParcelWriter.writeDoubleObject(parcel, 6, timeoutSeconds);
        SafeParcelWriter.writeTypedList(parcel, 7, excludeList);
        SafeParcelWriter.writeParcelable(parcel, 8, selection, flags);
        SafeParcelWriter.writeIntegerObject(parcel, 9, requestId);
        SafeParcelWriter.writeParcelable(parcel, 10, tokenBinding, flags);
        SafeParcelWriter.writeString(parcel, 11, attestation);
        SafeParcelWriter.writeParcelable(parcel, 12, extensions, flags);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}

// Stand-in for Play services FIDO2 type AuthenticatorSelectionCriteria (com.google.android.gms.fido.fido2.api.common):
// authenticator selection criteria. Its CREATOR is the project's fido.parcel.AuthenticatorSelectionCriteriaCreator; writeToParcel writes the
// fields that creator reads, by the same ids.
package com.google.android.gms.fido.fido2.api.common;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import fido.parcel.AuthenticatorSelectionCriteriaCreator;

public final class AuthenticatorSelectionCriteria extends AbstractSafeParcelable {
    public static final Parcelable.Creator<AuthenticatorSelectionCriteria> CREATOR = new AuthenticatorSelectionCriteriaCreator();

    public final String attachment;
    public final Boolean requireResidentKey;
    public final String requireUserVerification;
    public final String residentKeyRequirement;

    public AuthenticatorSelectionCriteria(String attachment, Boolean requireResidentKey, String requireUserVerification, String residentKeyRequirement) {
        this.attachment = attachment;
        this.requireResidentKey = requireResidentKey;
        this.requireUserVerification = requireUserVerification;
        this.residentKeyRequirement = residentKeyRequirement;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 2, attachment);
        SafeParcelWriter.writeBooleanObject(parcel, 3, requireResidentKey);
        SafeParcelWriter.writeString(parcel, 4, requireUserVerification);
        SafeParcelWriter.writeString(parcel, 5, residentKeyRequirement);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}

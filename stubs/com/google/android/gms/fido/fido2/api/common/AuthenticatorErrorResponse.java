// Stand-in for Play services FIDO2 type AuthenticatorErrorResponse (com.google.android.gms.fido.fido2.api.common):
// an error response. Its CREATOR is the project's fido.parcel.AuthenticatorErrorResponseCreator; writeToParcel writes the
// fields that creator reads, by the same ids.
package com.google.android.gms.fido.fido2.api.common;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import fido.parcel.AuthenticatorErrorResponseCreator;

public final class AuthenticatorErrorResponse extends AbstractSafeParcelable {
    public static final Parcelable.Creator<AuthenticatorErrorResponse> CREATOR = new AuthenticatorErrorResponseCreator();

    public final int errorCode;
    public final String errorMessage;
    public final int internalErrorCode;

    public AuthenticatorErrorResponse(int errorCode, String errorMessage, int internalErrorCode) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.internalErrorCode = internalErrorCode;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 2, errorCode);
        SafeParcelWriter.writeString(parcel, 3, errorMessage);
        SafeParcelWriter.writeInt(parcel, 4, internalErrorCode);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}

// Stand-in for Play services FIDO2 type FidoCredentialDetails (com.google.android.gms.fido.fido2.api.common):
// a stored credential. Its CREATOR is the project's fido.parcel.FidoCredentialDetailsCreator; writeToParcel writes the
// fields that creator reads, by the same ids.
package com.google.android.gms.fido.fido2.api.common;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import fido.parcel.FidoCredentialDetailsCreator;

public final class FidoCredentialDetails extends AbstractSafeParcelable {
    public static final Parcelable.Creator<FidoCredentialDetails> CREATOR = new FidoCredentialDetailsCreator();

    public final String userName;
    public final String userDisplayName;
    public final byte[] userId;
    public final byte[] credentialId;
    public final boolean discoverable;
    public final boolean paymentCredential;
    public final long lastUsedTime;

    public FidoCredentialDetails(String userName, String userDisplayName, byte[] userId, byte[] credentialId, boolean discoverable, boolean paymentCredential, long lastUsedTime) {
        this.userName = userName;
        this.userDisplayName = userDisplayName;
        this.userId = userId;
        this.credentialId = credentialId;
        this.discoverable = discoverable;
        this.paymentCredential = paymentCredential;
        this.lastUsedTime = lastUsedTime;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 1, userName);
        SafeParcelWriter.writeString(parcel, 2, userDisplayName);
        SafeParcelWriter.writeByteArray(parcel, 3, userId);
        SafeParcelWriter.writeByteArray(parcel, 4, credentialId);
        SafeParcelWriter.writeBoolean(parcel, 5, discoverable);
        SafeParcelWriter.writeBoolean(parcel, 6, paymentCredential);
        SafeParcelWriter.writeLong(parcel, 7, lastUsedTime);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}

// Stand-in for Play services FIDO2 type PublicKeyCredentialParameters (com.google.android.gms.fido.fido2.api.common). The
// project reads it only as an opaque field: it has no members of its own and parcels as an empty object.
package com.google.android.gms.fido.fido2.api.common;

import android.os.Parcelable;

public final class PublicKeyCredentialParameters extends EmptySafeParcelable {
    public static final Parcelable.Creator<PublicKeyCredentialParameters> CREATOR = new EmptySafeParcelable.Creator<>(PublicKeyCredentialParameters::new, PublicKeyCredentialParameters[]::new);
}

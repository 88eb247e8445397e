// Stand-in for Play services FIDO2 type PublicKeyCredentialRequestOptions (com.google.android.gms.fido.fido2.api.common). The
// project reads it only as an opaque field: it has no members of its own and parcels as an empty object.
package com.google.android.gms.fido.fido2.api.common;

import android.os.Parcelable;

public final class PublicKeyCredentialRequestOptions extends EmptySafeParcelable {
    public static final Parcelable.Creator<PublicKeyCredentialRequestOptions> CREATOR = new EmptySafeParcelable.Creator<>(PublicKeyCredentialRequestOptions::new, PublicKeyCredentialRequestOptions[]::new);
}

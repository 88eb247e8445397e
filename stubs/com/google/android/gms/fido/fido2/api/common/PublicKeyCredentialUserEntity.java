// Stand-in for Play services FIDO2 type PublicKeyCredentialUserEntity (com.google.android.gms.fido.fido2.api.common). The
// project reads it only as an opaque field: it has no members of its own and parcels as an empty object.
package com.google.android.gms.fido.fido2.api.common;

import android.os.Parcelable;

public final class PublicKeyCredentialUserEntity extends EmptySafeParcelable {
    public static final Parcelable.Creator<PublicKeyCredentialUserEntity> CREATOR = new EmptySafeParcelable.Creator<>(PublicKeyCredentialUserEntity::new, PublicKeyCredentialUserEntity[]::new);
}

// Stand-in for Play services FIDO2 type PublicKeyCredentialDescriptor (com.google.android.gms.fido.fido2.api.common). The
// project reads it only as an opaque field: it has no members of its own and parcels as an empty object.
package com.google.android.gms.fido.fido2.api.common;

import android.os.Parcelable;

public final class PublicKeyCredentialDescriptor extends EmptySafeParcelable {
    public static final Parcelable.Creator<PublicKeyCredentialDescriptor> CREATOR = new EmptySafeParcelable.Creator<>(PublicKeyCredentialDescriptor::new, PublicKeyCredentialDescriptor[]::new);
}

/*
 * Rebuilds a BrowserPublicKeyCredentialRequestOptions from a Parcel, mirroring the
 * creation-options creator. Field 2 is a PublicKeyCredentialRequestOptions read through its
 * CREATOR, field 3 a Uri read through Uri.CREATOR, and field 4 a byte array. newArray allocates a
 * typed array.
 */
package fido.parcel;

import android.net.Uri;
import android.os.Parcel;

import com.google.android.gms.fido.fido2.api.common.BrowserPublicKeyCredentialRequestOptions;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialRequestOptions;

import safeparcel.SafeParcelReader;

public final class BrowserPublicKeyCredentialRequestOptionsCreator implements android.os.Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel)
    {
        int i = SafeParcelReader.validateObjectHeader(parcel);
        // All three start null; any field missing from the parcel reaches the constructor as null,
        // and a repeated id keeps its last value.
        PublicKeyCredentialRequestOptions requestOptions = null;
        Uri uri = null;
        byte bytes4[] = null;
        // Read fields by id until the object's end; unknown ids are skipped.
        do
        {
            if(parcel.dataPosition() >= i)
                break;
            int j = SafeParcelReader.readHeader(parcel);
            switch(SafeParcelReader.getFieldId(j))
            {
            case 2:
                requestOptions = SafeParcelReader.createParcelable(parcel, j, PublicKeyCredentialRequestOptions.CREATOR);
                break;

            case 3:
                uri = SafeParcelReader.createParcelable(parcel, j, Uri.CREATOR);
                break;

            case 4:
                bytes4 = SafeParcelReader.readByteArray(parcel, j);
                break;

            default:
                SafeParcelReader.skipUnknownField(parcel, j);
                break;
            }
        } while(true);
        // Checked against the end bound i only after every field is consumed, so the constructor
        // runs last.
        SafeParcelReader.ensureAtEnd(parcel, i);
        return new BrowserPublicKeyCredentialRequestOptions(requestOptions, uri, bytes4);
    }

    @Override
    public final Object[] newArray(int i)
    {
        return new BrowserPublicKeyCredentialRequestOptions[i];
    }
}

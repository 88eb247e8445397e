/*
 * Rebuilds a BrowserPublicKeyCredentialCreationOptions from a Parcel. Field 2 holds a nested
 * PublicKeyCredentialCreationOptions and field 3 a Uri, each built by passing that type's own
 * CREATOR to createParcelable. Field 4 is a byte array, and the three values go to the constructor
 * in that order.
 */
package fido.parcel;

import android.net.Uri;
import android.os.Parcel;

import com.google.android.gms.fido.fido2.api.common.BrowserPublicKeyCredentialCreationOptions;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialCreationOptions;

import safeparcel.SafeParcelReader;

public final class BrowserPublicKeyCredentialCreationOptionsCreator implements android.os.Parcelable.Creator
{
    public BrowserPublicKeyCredentialCreationOptionsCreator() {}

    @Override
    public final Object createFromParcel(Parcel parcel)
    {
        int i = SafeParcelReader.validateObjectHeader(parcel);
        PublicKeyCredentialCreationOptions creationOptions = null;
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
                // The nested options come through that type's CREATOR; if field 2 is absent, the
                // constructor gets null.
                creationOptions = SafeParcelReader.createParcelable(parcel, j, PublicKeyCredentialCreationOptions.CREATOR);
                break;

            case 3:
                // The Uri uses the platform's Uri.CREATOR rather than a creator from this package.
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
        SafeParcelReader.ensureAtEnd(parcel, i);
        // Argument order is 2, 3, 4, whatever order the fields were read in.
        return new BrowserPublicKeyCredentialCreationOptions(creationOptions, uri, bytes4);
    }

    @Override
    public final Object[] newArray(int i)
    {
        return new BrowserPublicKeyCredentialCreationOptions[i];
    }
}

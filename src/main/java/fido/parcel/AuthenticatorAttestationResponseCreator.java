/*
 * Rebuilds an AuthenticatorAttestationResponse from a Parcel. Three byte arrays come from field
 * ids 2, 3 and 4 and a string array from id 5, and all four go to the constructor in id order.
 * newArray allocates a typed array.
 */
package fido.parcel;

import android.os.Parcel;

import com.google.android.gms.fido.fido2.api.common.AuthenticatorAttestationResponse;

import safeparcel.SafeParcelReader;

public final class AuthenticatorAttestationResponseCreator implements android.os.Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel)
    {
        int i = SafeParcelReader.validateObjectHeader(parcel);
        byte bytes2[] = null;
        byte bytes3[] = null;
        byte bytes4[] = null;
        // Field 5 is read as a String array, unlike the byte-array fields before it; any field
        // that is absent stays null.
        String strings5[] = null;
        // Read fields by id until the object's end; unknown ids are skipped.
        do
        {
            if(parcel.dataPosition() >= i)
                break;
            int j = SafeParcelReader.readHeader(parcel);
            switch(SafeParcelReader.getFieldId(j))
            {
            case 2:
                bytes2 = SafeParcelReader.readByteArray(parcel, j);
                break;

            case 3:
                bytes3 = SafeParcelReader.readByteArray(parcel, j);
                break;

            case 4:
                bytes4 = SafeParcelReader.readByteArray(parcel, j);
                break;

            case 5:
                strings5 = SafeParcelReader.readStringArray(parcel, j);
                break;

            default:
                SafeParcelReader.skipUnknownField(parcel, j);
                break;
            }
        } while(true);
        // Called after the loop with the same end position i, so the read position is checked
        // against the object's end before the object is built.
        SafeParcelReader.ensureAtEnd(parcel, i);
        return new AuthenticatorAttestationResponse(bytes2, bytes3, bytes4, strings5);
    }

    @Override
    public final Object[] newArray(int i)
    {
        return new AuthenticatorAttestationResponse[i];
    }
}

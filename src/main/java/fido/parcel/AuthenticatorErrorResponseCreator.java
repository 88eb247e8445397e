/*
 * Rebuilds an AuthenticatorErrorResponse from a Parcel out of two ints at ids 2 and 4 and a string
 * at id 3, using an if chain in place of a switch.
 */
package fido.parcel;

import android.os.Parcel;

import com.google.android.gms.fido.fido2.api.common.AuthenticatorErrorResponse;

import safeparcel.SafeParcelReader;

public final class AuthenticatorErrorResponseCreator implements android.os.Parcelable.Creator {

    public AuthenticatorErrorResponseCreator()
    {
    }

    @Override
    public final Object createFromParcel(Parcel parcel)
    {
        int i = SafeParcelReader.validateObjectHeader(parcel);
        String s = null;
        // j and k default to 0 and s to null when their ids are absent; the constructor takes them
        // as j, s, k, which is id 2, id 3, id 4.
        int j = 0;
        int k = 0;
        // Read fields by id until the object's end; unknown ids are skipped.
        do
        {
            if(parcel.dataPosition() >= i)
                break;
            int l = SafeParcelReader.readHeader(parcel);
            int id = SafeParcelReader.getFieldId(l);
            if(id == 2)
                j = SafeParcelReader.readInt(parcel, l);
            else
            if(id == 3)
                s = SafeParcelReader.createString(parcel, l);
            else
            if(id == 4)
                k = SafeParcelReader.readInt(parcel, l);
            else
                SafeParcelReader.skipUnknownField(parcel, l);
        } while(true);
        SafeParcelReader.ensureAtEnd(parcel, i);
        return new AuthenticatorErrorResponse(j, s, k);
    }

    @Override
    public final Object[] newArray(int i)
    {
        // Length i comes from the caller, and the elements start as null.
        return new AuthenticatorErrorResponse[i];
    }
}

/*
 * Rebuilds an AuthenticatorAssertionResponse from a Parcel. createFromParcel takes the object's
 * end position from its header and reads byte arrays for field ids 2 through 6 in whatever order
 * they arrive. It then passes them to the constructor in id order. newArray allocates a typed
 * array for the Parcelable framework.
 */
package fido.parcel;

import android.os.Parcel;

import com.google.android.gms.fido.fido2.api.common.AuthenticatorAssertionResponse;

import safeparcel.SafeParcelReader;

public final class AuthenticatorAssertionResponseCreator implements android.os.Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel)
    {
        // i marks where this object's data ends; both the loop test and ensureAtEnd use it as the
        // bound.
        int i = SafeParcelReader.validateObjectHeader(parcel);
        // Each array stays null if its id never appears, and a repeated id keeps the last array
        // read.
        byte bytes2[] = null;
        byte bytes3[] = null;
        byte bytes4[] = null;
        byte bytes5[] = null;
        byte bytes6[] = null;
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
                bytes5 = SafeParcelReader.readByteArray(parcel, j);
                break;

            case 6:
                bytes6 = SafeParcelReader.readByteArray(parcel, j);
                break;

            default:
                SafeParcelReader.skipUnknownField(parcel, j);
                break;
            }
        } while(true);
        SafeParcelReader.ensureAtEnd(parcel, i);
        return new AuthenticatorAssertionResponse(bytes2, bytes3, bytes4, bytes5, bytes6);
    }

    @Override
    public final Object[] newArray(int i)
    {
        return new AuthenticatorAssertionResponse[i];
    }
}

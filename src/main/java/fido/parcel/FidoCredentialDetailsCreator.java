/*
 * Rebuilds a FidoCredentialDetails from a Parcel with seven fields: strings at ids 1 and 2, byte
 * arrays at 3 and 4, booleans at 5 and 6, and a long at 7. The constructor takes them in id order,
 * and newArray allocates a typed array.
 */
package fido.parcel;

import android.os.Parcel;

import com.google.android.gms.fido.fido2.api.common.FidoCredentialDetails;

import safeparcel.SafeParcelReader;

public final class FidoCredentialDetailsCreator implements android.os.Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel)
    {
        int i = SafeParcelReader.validateObjectHeader(parcel);
        // The locals are declared in reverse id order, but the call passes them 1 through 7;
        // primitives default to 0L and false, references to null.
        long l = 0L;
        boolean flag6 = false;
        boolean flag5 = false;
        byte bytes4[] = null;
        byte bytes3[] = null;
        String string2 = null;
        String string1 = null;
        // Read fields by id until the object's end; unknown ids are skipped.
        do
        {
            if(parcel.dataPosition() >= i)
                break;
            int j = SafeParcelReader.readHeader(parcel);
            switch(SafeParcelReader.getFieldId(j))
            {
            // default is listed first yet still runs only for ids outside 1 to 7, because case
            // order in a switch does not affect matching.
            default:
                SafeParcelReader.skipUnknownField(parcel, j);
                break;

            case 1:
                string1 = SafeParcelReader.createString(parcel, j);
                break;

            case 2:
                string2 = SafeParcelReader.createString(parcel, j);
                break;

            case 3:
                bytes3 = SafeParcelReader.readByteArray(parcel, j);
                break;

            case 4:
                bytes4 = SafeParcelReader.readByteArray(parcel, j);
                break;

            case 5:
                flag5 = SafeParcelReader.readBoolean(parcel, j);
                break;

            case 6:
                flag6 = SafeParcelReader.readBoolean(parcel, j);
                break;

            case 7:
                l = SafeParcelReader.readLong(parcel, j);
                break;
            }
        } while(true);
        SafeParcelReader.ensureAtEnd(parcel, i);
        return new FidoCredentialDetails(string1, string2, bytes3, bytes4, flag5, flag6, l);
    }

    @Override
    public final Object[] newArray(int i)
    {
        return new FidoCredentialDetails[i];
    }
}

package fido.parcel;

import android.os.Parcel;

import com.google.android.gms.fido.fido2.api.common.FidoCredentialDetails;

import parcelutil.ParcelReader;

public final class FidoCredentialDetailsCreator implements android.os.Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel)
    {
        int i = ParcelReader.readObjectEnd(parcel);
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
            int j = ParcelReader.readFieldHeader(parcel);
            switch(ParcelReader.getFieldId(j))
            {
            default:
                ParcelReader.skipField(parcel, j);
                break;

            case 1:
                string1 = ParcelReader.readString(parcel, j);
                break;

            case 2:
                string2 = ParcelReader.readString(parcel, j);
                break;

            case 3:
                bytes3 = ParcelReader.readByteArray(parcel, j);
                break;

            case 4:
                bytes4 = ParcelReader.readByteArray(parcel, j);
                break;

            case 5:
                flag5 = ParcelReader.readBoolean(parcel, j);
                break;

            case 6:
                flag6 = ParcelReader.readBoolean(parcel, j);
                break;

            case 7:
                l = ParcelReader.readLong(parcel, j);
                break;
            }
        } while(true);
        ParcelReader.ensureAtEnd(parcel, i);
        return new FidoCredentialDetails(string1, string2, bytes3, bytes4, flag5, flag6, l);
    }

    @Override
    public final Object[] newArray(int i)
    {
        return new FidoCredentialDetails[i];
    }
}

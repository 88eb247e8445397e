package fido.parcel;

import android.os.Parcel;

import com.google.android.gms.fido.fido2.api.common.zzq;

import parcelutil.ParcelReader;

public final class LongAndBytesCreator implements android.os.Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel)
    {
        int i = ParcelReader.readObjectEnd(parcel);
        byte bytes2[] = null;
        byte bytes3[] = null;
        byte bytes4[] = null;
        long l = 0L;
        // Read fields by id until the object's end; unknown ids are skipped.
        do
        {
            if(parcel.dataPosition() >= i)
                break;
            int j = ParcelReader.readFieldHeader(parcel);
            switch(ParcelReader.getFieldId(j))
            {
            case 1:
                l = ParcelReader.readLong(parcel, j);
                break;

            case 2:
                bytes2 = ParcelReader.readByteArray(parcel, j);
                break;

            case 3:
                bytes3 = ParcelReader.readByteArray(parcel, j);
                break;

            case 4:
                bytes4 = ParcelReader.readByteArray(parcel, j);
                break;

            default:
                ParcelReader.skipField(parcel, j);
                break;
            }
        } while(true);
        ParcelReader.ensureAtEnd(parcel, i);
        return new zzq(l, bytes2, bytes3, bytes4);
    }

    @Override
    public final Object[] newArray(int i)
    {
        return new zzq[i];
    }
}

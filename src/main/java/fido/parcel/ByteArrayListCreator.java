package fido.parcel;

import android.os.Parcel;

import com.google.android.gms.fido.fido2.api.common.zzai;

import parcelutil.ParcelReader;

public final class ByteArrayListCreator implements android.os.Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel)
    {
        int i = ParcelReader.readObjectEnd(parcel);
        byte byteArrays[][] = null;
        // Read fields by id until the object's end; unknown ids are skipped.
        do
        {
            if(parcel.dataPosition() >= i)
                break;
            int j = ParcelReader.readFieldHeader(parcel);
            if(ParcelReader.getFieldId(j) != 1)
            {
                ParcelReader.skipField(parcel, j);
            } else
            {
                byteArrays = ParcelReader.readByteArrayArray(parcel, j);
            }
        } while(true);
        ParcelReader.ensureAtEnd(parcel, i);
        return new zzai(byteArrays);
    }

    @Override
    public final Object[] newArray(int i)
    {
        return new zzai[i];
    }
}

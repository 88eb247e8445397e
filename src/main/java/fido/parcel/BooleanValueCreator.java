package fido.parcel;

import android.os.Parcel;

import com.google.android.gms.fido.fido2.api.common.zzu;

import parcelutil.ParcelReader;

public final class BooleanValueCreator implements android.os.Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel)
    {
        int i = ParcelReader.readObjectEnd(parcel);
        boolean flag = false;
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
                flag = ParcelReader.readBoolean(parcel, j);
            }
        } while(true);
        ParcelReader.ensureAtEnd(parcel, i);
        return new zzu(flag);
    }


    @Override
    public final Object[] newArray(int i)
    {
        return new zzu[i];
    }
}

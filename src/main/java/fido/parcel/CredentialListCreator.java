package fido.parcel;

import android.os.Parcel;

import com.google.android.gms.fido.fido2.api.common.zzq;
import com.google.android.gms.fido.fido2.api.common.zzs;

import java.util.ArrayList;

import parcelutil.ParcelReader;

public final class CredentialListCreator implements android.os.Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel)
    {
        int i = ParcelReader.readObjectEnd(parcel);
        ArrayList list = null;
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
                list = ParcelReader.readTypedList(parcel, j, zzq.CREATOR);
            }
        } while(true);
        ParcelReader.ensureAtEnd(parcel, i);
        return new zzs(list);
    }

    @Override
    public final Object[] newArray(int i)
    {
       return new zzs[i];
    }
}

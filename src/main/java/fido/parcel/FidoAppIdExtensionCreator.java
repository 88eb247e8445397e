package fido.parcel;

import android.os.Parcel;

import com.google.android.gms.fido.fido2.api.common.FidoAppIdExtension;

import parcelutil.ParcelReader;

public final class FidoAppIdExtensionCreator implements android.os.Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel)
    {
        int i = ParcelReader.readObjectEnd(parcel);
        String s = null;
        // Read fields by id until the object's end; unknown ids are skipped.
        do
        {
            if(parcel.dataPosition() >= i)
                break;
            int j = ParcelReader.readFieldHeader(parcel);
            if(ParcelReader.getFieldId(j) != 2)
            {
                ParcelReader.skipField(parcel, j);
            } else
            {
                s = ParcelReader.readString(parcel, j);
            }
        } while(true);
        ParcelReader.ensureAtEnd(parcel, i);
        return new FidoAppIdExtension(s);
    }

    @Override
    public final Object[] newArray(int i)
    {
        return new FidoAppIdExtension[i];
    }
}

package fido.parcel;

import android.os.Parcel;

import com.google.android.gms.fido.fido2.api.common.AuthenticatorErrorResponse;

import parcelutil.ParcelReader;

public final class AuthenticatorErrorResponseCreator implements android.os.Parcelable.Creator {

    public AuthenticatorErrorResponseCreator()
    {
    }

    @Override
    public final Object createFromParcel(Parcel parcel)
    {
        int i = ParcelReader.readObjectEnd(parcel);
        String s = null;
        int j = 0;
        int k = 0;
        // Read fields by id until the object's end; unknown ids are skipped.
        do
        {
            if(parcel.dataPosition() >= i)
                break;
            int l = ParcelReader.readFieldHeader(parcel);
            int id = ParcelReader.getFieldId(l);
            if(id == 2)
                j = ParcelReader.readInt(parcel, l);
            else
            if(id == 3)
                s = ParcelReader.readString(parcel, l);
            else
            if(id == 4)
                k = ParcelReader.readInt(parcel, l);
            else
                ParcelReader.skipField(parcel, l);
        } while(true);
        ParcelReader.ensureAtEnd(parcel, i);
        return new AuthenticatorErrorResponse(j, s, k);
    }

    @Override
    public final Object[] newArray(int i)
    {
        return new AuthenticatorErrorResponse[i];
    }
}

package fido.parcel;

import android.os.Parcel;

import com.google.android.gms.fido.fido2.api.common.AuthenticatorSelectionCriteria;

import parcelutil.ParcelReader;

public final class AuthenticatorSelectionCriteriaCreator implements android.os.Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel)
    {
        int i = ParcelReader.readObjectEnd(parcel);
        String string2 = null;
        Boolean boolean3 = null;
        String string4 = null;
        String string5 = null;
        // Read fields by id until the object's end; unknown ids are skipped.
        do
        {
            if(parcel.dataPosition() >= i)
                break;
            int j = ParcelReader.readFieldHeader(parcel);
            switch(ParcelReader.getFieldId(j))
            {
            case 2:
                string2 = ParcelReader.readString(parcel, j);
                break;

            case 3:
                boolean3 = ParcelReader.readBooleanObject(parcel, j);
                break;

            case 4:
                string4 = ParcelReader.readString(parcel, j);
                break;

            case 5:
                string5 = ParcelReader.readString(parcel, j);
                break;

            default:
                ParcelReader.skipField(parcel, j);
                break;
            }
        } while(true);
        ParcelReader.ensureAtEnd(parcel, i);
        return new AuthenticatorSelectionCriteria(string2, boolean3, string4, string5);
    }

    @Override
    public final Object[] newArray(int i)
    {
        return new AuthenticatorSelectionCriteria[i];
    }
}

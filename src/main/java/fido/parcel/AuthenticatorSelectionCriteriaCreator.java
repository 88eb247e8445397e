/*
 * Rebuilds an AuthenticatorSelectionCriteria from a Parcel. Strings come from field ids 2, 4 and 5
 * and a Boolean from id 3, and they are passed to the constructor in id order. newArray allocates
 * a typed array.
 */
package fido.parcel;

import android.os.Parcel;

import com.google.android.gms.fido.fido2.api.common.AuthenticatorSelectionCriteria;

import safeparcel.SafeParcelReader;

public final class AuthenticatorSelectionCriteriaCreator implements android.os.Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel)
    {
        int i = SafeParcelReader.validateObjectHeader(parcel);
        String string2 = null;
        // This is a boxed Boolean read with readBooleanObject, so an absent field 3 reaches the
        // constructor as null rather than false.
        Boolean boolean3 = null;
        String string4 = null;
        String string5 = null;
        // Read fields by id until the object's end; unknown ids are skipped.
        do
        {
            if(parcel.dataPosition() >= i)
                break;
            // j is the raw field header; its id chooses the case, and the whole header goes to the
            // matching reader or to skipUnknownField.
            int j = SafeParcelReader.readHeader(parcel);
            switch(SafeParcelReader.getFieldId(j))
            {
            case 2:
                string2 = SafeParcelReader.createString(parcel, j);
                break;

            case 3:
                boolean3 = SafeParcelReader.readBooleanObject(parcel, j);
                break;

            case 4:
                string4 = SafeParcelReader.createString(parcel, j);
                break;

            case 5:
                string5 = SafeParcelReader.createString(parcel, j);
                break;

            default:
                SafeParcelReader.skipUnknownField(parcel, j);
                break;
            }
        } while(true);
        SafeParcelReader.ensureAtEnd(parcel, i);
        return new AuthenticatorSelectionCriteria(string2, boolean3, string4, string5);
    }

    @Override
    public final Object[] newArray(int i)
    {
        return new AuthenticatorSelectionCriteria[i];
    }
}

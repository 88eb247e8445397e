/*
 * Rebuilds a zzag from a Parcel whose field id 1 is a string; other ids are skipped, and newArray
 * allocates a zzag array.
 */
package fido.parcel;

import android.os.Parcel;

import com.google.android.gms.fido.fido2.api.common.zzag;

import safeparcel.SafeParcelReader;

public final class StringValueCreator implements android.os.Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel)
    {
        int i = SafeParcelReader.validateObjectHeader(parcel);
        // Stays null unless field 1 is present, so zzag may be built with null; a repeated id 1
        // keeps the later string.
        String s = null;
        // Read fields by id until the object's end; unknown ids are skipped.
        do
        {
            if(parcel.dataPosition() >= i)
                break;
            int j = SafeParcelReader.readHeader(parcel);
            if(SafeParcelReader.getFieldId(j) != 1)
            {
                SafeParcelReader.skipUnknownField(parcel, j);
            } else
            {
                s = SafeParcelReader.createString(parcel, j);
            }
        } while(true);
        // Runs after the loop stops at the end bound i.
        SafeParcelReader.ensureAtEnd(parcel, i);
        return new zzag(s);
    }

    @Override
    public final Object[] newArray(int i)
    {
        return new zzag[i];
    }
}

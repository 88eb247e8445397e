/*
 * Rebuilds a zzad from a Parcel holding one boolean at field id 1; any other id is skipped, and
 * newArray allocates a zzad array.
 */
package fido.parcel;

import android.os.Parcel;

import com.google.android.gms.fido.fido2.api.common.zzad;

import safeparcel.SafeParcelReader;

public final class BooleanFlagCreator implements android.os.Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel)
    {
        int i = SafeParcelReader.validateObjectHeader(parcel);
        // Stays false unless field 1 is present; if that id appears twice, the later value wins.
        boolean flag = false;
        // Read fields by id until the object's end; unknown ids are skipped.
        do
        {
            if(parcel.dataPosition() >= i)
                break;
            int j = SafeParcelReader.readHeader(parcel);
            // Only id 1 is read; the test is inverted, so the skip branch comes first.
            if(SafeParcelReader.getFieldId(j) != 1)
            {
                SafeParcelReader.skipUnknownField(parcel, j);
            } else
            {
                flag = SafeParcelReader.readBoolean(parcel, j);
            }
        } while(true);
        SafeParcelReader.ensureAtEnd(parcel, i);
        return new zzad(flag);
    }

    @Override
    public final Object[] newArray(int i)
    {
        return new zzad[i];
    }
}

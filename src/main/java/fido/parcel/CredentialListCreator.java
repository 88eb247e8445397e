/*
 * Rebuilds a zzs from a Parcel: field id 1 is a typed list whose elements are built by
 * zzq.CREATOR, and the list goes to the zzs constructor.
 */
package fido.parcel;

import android.os.Parcel;

import com.google.android.gms.fido.fido2.api.common.zzq;
import com.google.android.gms.fido.fido2.api.common.zzs;

import java.util.ArrayList;

import safeparcel.SafeParcelReader;

public final class CredentialListCreator implements android.os.Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel)
    {
        int i = SafeParcelReader.validateObjectHeader(parcel);
        // A raw ArrayList filled by readTypedList; it stays null when field 1 is absent, so zzs
        // may receive null rather than an empty list.
        ArrayList list = null;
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
                list = SafeParcelReader.readTypedList(parcel, j, zzq.CREATOR);
            }
        } while(true);
        SafeParcelReader.ensureAtEnd(parcel, i);
        return new zzs(list);
    }

    @Override
    public final Object[] newArray(int i)
    {
       // Typed zzs array of length i.
       return new zzs[i];
    }
}

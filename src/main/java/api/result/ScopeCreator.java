/*
 * Rebuilds a Scope from a parcel by walking its field records until the end offset taken from the
 * object header. Field 1 is an int, field 2 a string, and any other id is skipped.
 */
package api.result;

import android.os.Parcel;

import com.google.android.gms.common.api.Scope;

import safeparcel.SafeParcelReader;

public final class ScopeCreator
        implements android.os.Parcelable.Creator
{

    /**
     * Array factory that Parcelable.Creator requires; returns a Scope array of length i with every
     * slot null.
     */
    public final Object[] newArray(int i)
    {
        return new Scope[i];
    }

    public final Object createFromParcel(Parcel parcel)
    {
        // Defaults stand when a field is absent: 0 for the int and null for the string.
        int j = 0;
        int k = SafeParcelReader.validateObjectHeader(parcel);
        String s = null;
        do
        {
            if(parcel.dataPosition() < k)
            {
                int i1 = SafeParcelReader.readHeader(parcel);
                // Records may come in any order, and a repeated id overwrites the earlier value,
                // so for ids 2, 1, 2 the second string wins.
                switch(SafeParcelReader.getFieldId(i1))
                {
                    default:
                        SafeParcelReader.skipUnknownField(parcel, i1);
                        break;

                    case 1:
                        j = SafeParcelReader.readInt(parcel, i1);
                        break;

                    case 2:
                        s = SafeParcelReader.createString(parcel, i1);
                        break;
                }
                continue;
            }
            // Reached only once dataPosition is no longer below k; the position is then checked
            // against k before the Scope is built.
            SafeParcelReader.ensureAtEnd(parcel, k);
            return new Scope(j, s);
        } while(true);
    }
}

/*
 * Rebuilds a Status from a parcel by reading field records until the end offset taken from the
 * object header. Id 1 is an int, 2 a string, 3 a PendingIntent and 4 a ConnectionResult, each
 * nested object read through its own CREATOR. Unknown ids are skipped, so a parcel with extra
 * fields still decodes.
 */
package api.result;

import android.app.PendingIntent;
import android.os.Parcel;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Status;

import safeparcel.SafeParcelReader;

public final class StatusCreator
        implements android.os.Parcelable.Creator
{

    /**
     * Array factory for Parcelable.Creator; every slot of the new Status array starts null.
     */
    public final Object[] newArray(int i)
    {
        return new Status[i];
    }

    public final Object createFromParcel(Parcel parcel)
    {
        int j = SafeParcelReader.validateObjectHeader(parcel);
        String s = null;
        ConnectionResult result = null;
        // Defaults apply to any field that is absent: 0 for the int and null for the string and
        // both objects.
        int i = 0;
        PendingIntent intent = null;
        do
        {
            if(parcel.dataPosition() < j)
            {
                int k = SafeParcelReader.readHeader(parcel);
                // Ids may arrive in any order, and a repeated id keeps only its last value.
                switch(SafeParcelReader.getFieldId(k))
                {
                    default:
                        SafeParcelReader.skipUnknownField(parcel, k);
                        break;

                    case 1:
                        i = SafeParcelReader.readInt(parcel, k);
                        break;

                    case 2:
                        s = SafeParcelReader.createString(parcel, k);
                        break;

                    case 3:
                        // Reads the nested PendingIntent through PendingIntent.CREATOR from inside
                        // this record.
                        intent = SafeParcelReader.createParcelable(parcel, k, PendingIntent.CREATOR);
                        break;

                    case 4:
                        result = SafeParcelReader.createParcelable(parcel, k, ConnectionResult.CREATOR);
                        break;
                }
                continue;
            }
            SafeParcelReader.ensureAtEnd(parcel, j);
            // The constructor takes the fields in id order 1, 2, 3, 4, and the loop exits only
            // once dataPosition reaches j.
            return new Status(i, s, intent, result);
        } while(true);
    }
}

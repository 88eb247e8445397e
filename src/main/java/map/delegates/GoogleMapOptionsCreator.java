/*
 * Rebuilds a GoogleMapOptions from a Parcel in the safe-parcel layout. It reads the object header
 * to find where the object's data ends, then loops over tagged fields and stores each one in a
 * local chosen by its field id. Ids it does not recognise are skipped. After checking the final
 * position it passes every local to the GoogleMapOptions constructor. A field absent from the
 * parcel keeps its starting value: -1 for byte fields, 0 for the int, and null for objects.
 */
package map.delegates;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLngBounds;

import safeparcel.SafeParcelReader;

public final class GoogleMapOptionsCreator
        implements
        Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        Integer valueOf = null;
        String str = null;
        // Byte fields start at -1, so a missing field reaches the constructor as -1 rather than 0;
        // a parcel holding only field 2, for example, leaves b2 through b12 at -1.
        byte b = -1;
        byte b2 = -1;
        int i = 0;
        CameraPosition cameraPosition = null;
        byte b3 = -1;
        byte b4 = -1;
        byte b5 = -1;
        byte b6 = -1;
        byte b7 = -1;
        byte b8 = -1;
        byte b9 = -1;
        byte b10 = -1;
        byte b11 = -1;
        byte b12 = -1;
        byte b13 = -1;
        Float f = null;
        Float f2 = null;
        LatLngBounds latLngBounds = null;
        byte b14 = -1;
        // validateObjectHeader consumes the object header and yields the absolute data position
        // where this object ends, which bounds the loop below.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            // The field id, not the position in the parcel, picks the target local, so fields may
            // come in any order and a repeated id overwrites the earlier value.
            switch (SafeParcelReader.getFieldId(header)) {
                case 2:
                    b = SafeParcelReader.readByte(parcel, header);
                    break;
                case 3:
                    b2 = SafeParcelReader.readByte(parcel, header);
                    break;
                case 4:
                    i = SafeParcelReader.readInt(parcel, header);
                    break;
                case 5:
                    cameraPosition =
                            SafeParcelReader.createParcelable(parcel, header,
                                    CameraPosition.CREATOR);
                    break;
                case 6:
                    b3 = SafeParcelReader.readByte(parcel, header);
                    break;
                case 7:
                    b4 = SafeParcelReader.readByte(parcel, header);
                    break;
                case 8:
                    b5 = SafeParcelReader.readByte(parcel, header);
                    break;
                case 9:
                    b6 = SafeParcelReader.readByte(parcel, header);
                    break;
                case 10:
                    b7 = SafeParcelReader.readByte(parcel, header);
                    break;
                case 11:
                    b8 = SafeParcelReader.readByte(parcel, header);
                    break;
                case 12:
                    b9 = SafeParcelReader.readByte(parcel, header);
                    break;
                // Ids jump from 12 to 14, so a field with id 13 falls to the default branch and is
                // skipped.
                case 14:
                    b10 = SafeParcelReader.readByte(parcel, header);
                    break;
                case 15:
                    b11 = SafeParcelReader.readByte(parcel, header);
                    break;
                case 16:
                    // Fields 16 and 17 are read as Float objects, so an absent value stays null
                    // instead of becoming 0.
                    f = SafeParcelReader.readFloatObject(parcel, header);
                    break;
                case 17:
                    f2 = SafeParcelReader.readFloatObject(parcel, header);
                    break;
                case 18:
                    latLngBounds =
                            SafeParcelReader.createParcelable(parcel, header,
                                    LatLngBounds.CREATOR);
                    break;
                case 19:
                    b12 = SafeParcelReader.readByte(parcel, header);
                    break;
                case 20:
                    valueOf = SafeParcelReader.readIntegerObject(parcel, header);
                    break;
                case 21:
                    str = SafeParcelReader.createString(parcel, header);
                    break;
                // Skipping by the field's encoded size keeps the cursor aligned when the parcel
                // carries ids this reader does not handle.
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Checks that the loop stopped exactly at end before any object is built.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Arguments follow ascending field id order, 2 through 21 without 13, so a new field has
        // to be slotted in at its matching constructor position.
        return new GoogleMapOptions(b, b2, i, cameraPosition, b3, b4, b5, b6,
                b7, b8, b9, b10, b11, f, f2, latLngBounds, b12, valueOf, str);
    }

    @Override
    public final Object[] newArray(int i) {
        // Gives the Parcelable framework a typed GoogleMapOptions array of the requested length.
        return new GoogleMapOptions[i];
    }
}

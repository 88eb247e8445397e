/*
 * Rebuilds StreetViewPanoramaOptions from a Parcel in the safe-parcel layout. The object header
 * gives the end offset, and tagged fields 2 to 11 are read by id into locals. Unknown ids are
 * skipped, and the end position is checked before the constructor runs. A field absent from the
 * parcel leaves null for objects and 0 for each of the five byte flags.
 */
package map.delegates;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.StreetViewPanoramaOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.StreetViewPanoramaCamera;
import com.google.android.gms.maps.model.StreetViewSource;

import safeparcel.SafeParcelReader;

public final class StreetViewOptionsCreator
        implements
        Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        Integer num = null;
        String str = null;
        // Byte flags start at 0 here, unlike the -1 in GoogleMapOptionsCreator, so an absent flag
        // reaches the constructor as 0.
        byte b = 0;
        byte b2 = 0;
        byte b3 = 0;
        byte b4 = 0;
        byte b5 = 0;
        StreetViewPanoramaCamera streetViewPanoramaCamera = null;
        LatLng latLng = null;
        StreetViewSource streetViewSource = null;
        int end = SafeParcelReader.validateObjectHeader(parcel);
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            // The field id, not the order in the parcel, picks the target local, and a repeated id
            // overwrites the earlier value.
            switch (SafeParcelReader.getFieldId(header)) {
                case 2:
                    streetViewPanoramaCamera =
                            SafeParcelReader.createParcelable(parcel, header,
                                    StreetViewPanoramaCamera.CREATOR);
                    break;
                case 3:
                    str = SafeParcelReader.createString(parcel, header);
                    break;
                case 4:
                    latLng = SafeParcelReader.createParcelable(parcel, header, LatLng.CREATOR);
                    break;
                case 5:
                    // Read as an Integer object so an absent field stays null rather than 0.
                    num = SafeParcelReader.readIntegerObject(parcel, header);
                    break;
                case 6:
                    // Field 6 lands in b5 while fields 7 to 10 land in b through b4, so the local
                    // names do not follow the field ids.
                    b5 = SafeParcelReader.readByte(parcel, header);
                    break;
                case 7:
                    b = SafeParcelReader.readByte(parcel, header);
                    break;
                case 8:
                    b2 = SafeParcelReader.readByte(parcel, header);
                    break;
                case 9:
                    b3 = SafeParcelReader.readByte(parcel, header);
                    break;
                case 10:
                    b4 = SafeParcelReader.readByte(parcel, header);
                    break;
                case 11:
                    streetViewSource =
                            SafeParcelReader.createParcelable(parcel, header,
                                    StreetViewSource.CREATOR);
                    break;
                default:
                    // Skipping by the encoded size keeps the cursor aligned when the parcel holds
                    // ids not handled here.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Arguments follow field id order 2 to 11: camera, str, latLng, num, then fields 6 to 10
        // as b5, b, b2, b3, b4, and finally the source.
        return new StreetViewPanoramaOptions(streetViewPanoramaCamera, str,
                latLng, num, b5, b, b2, b3, b4, streetViewSource);
    }

    @Override
    public final Object[] newArray(int i) {
        // Gives the Parcelable framework a typed StreetViewPanoramaOptions array of the requested
        // length.
        return new StreetViewPanoramaOptions[i];
    }
}

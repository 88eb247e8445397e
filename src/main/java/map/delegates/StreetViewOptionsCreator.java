package map.delegates;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.StreetViewPanoramaOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.StreetViewPanoramaCamera;
import com.google.android.gms.maps.model.StreetViewSource;

import parcel.ParcelUtil;

public final class StreetViewOptionsCreator
        implements
        Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        Integer num = null;
        String str = null;
        byte b = 0;
        byte b2 = 0;
        byte b3 = 0;
        byte b4 = 0;
        byte b5 = 0;
        StreetViewPanoramaCamera streetViewPanoramaCamera = null;
        LatLng latLng = null;
        StreetViewSource streetViewSource = null;
        int end = ParcelUtil.validateObjectHeader(parcel);
        while (parcel.dataPosition() < end) {
            int header = ParcelUtil.readHeader(parcel);
            switch (ParcelUtil.getFieldId(header)) {
                case 2:
                    streetViewPanoramaCamera =
                            ParcelUtil.createParcelable(parcel, header,
                                    StreetViewPanoramaCamera.CREATOR);
                    break;
                case 3:
                    str = ParcelUtil.createString(parcel, header);
                    break;
                case 4:
                    latLng = ParcelUtil.createParcelable(parcel, header, LatLng.CREATOR);
                    break;
                case 5:
                    num = ParcelUtil.readIntegerObject(parcel, header);
                    break;
                case 6:
                    b5 = ParcelUtil.readByte(parcel, header);
                    break;
                case 7:
                    b = ParcelUtil.readByte(parcel, header);
                    break;
                case 8:
                    b2 = ParcelUtil.readByte(parcel, header);
                    break;
                case 9:
                    b3 = ParcelUtil.readByte(parcel, header);
                    break;
                case 10:
                    b4 = ParcelUtil.readByte(parcel, header);
                    break;
                case 11:
                    streetViewSource =
                            ParcelUtil.createParcelable(parcel, header,
                                    StreetViewSource.CREATOR);
                    break;
                default:
                    ParcelUtil.skipUnknownField(parcel, header);
                    break;
            }
        }
        ParcelUtil.ensureAtEnd(parcel, end);
        return new StreetViewPanoramaOptions(streetViewPanoramaCamera, str,
                latLng, num, b5, b, b2, b3, b4, streetViewSource);
    }

    @Override
    public final Object[] newArray(int i) {
        return new StreetViewPanoramaOptions[i];
    }
}

package fido.parcel;

import android.net.Uri;
import android.os.Parcel;

import com.google.android.gms.fido.fido2.api.common.BrowserPublicKeyCredentialCreationOptions;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialCreationOptions;

import parcelutil.ParcelReader;

public final class BrowserPublicKeyCredentialCreationOptionsCreator implements android.os.Parcelable.Creator
{
    public BrowserPublicKeyCredentialCreationOptionsCreator() {}

    @Override
    public final Object createFromParcel(Parcel parcel)
    {
        int i = ParcelReader.readObjectEnd(parcel);
        PublicKeyCredentialCreationOptions creationOptions = null;
        Uri uri = null;
        byte bytes4[] = null;
        // Read fields by id until the object's end; unknown ids are skipped.
        do
        {
            if(parcel.dataPosition() >= i)
                break;
            int j = ParcelReader.readFieldHeader(parcel);
            switch(ParcelReader.getFieldId(j))
            {
            case 2:
                creationOptions = ParcelReader.readParcelable(parcel, j, PublicKeyCredentialCreationOptions.CREATOR);
                break;

            case 3:
                uri = ParcelReader.readParcelable(parcel, j, Uri.CREATOR);
                break;

            case 4:
                bytes4 = ParcelReader.readByteArray(parcel, j);
                break;

            default:
                ParcelReader.skipField(parcel, j);
                break;
            }
        } while(true);
        ParcelReader.ensureAtEnd(parcel, i);
        return new BrowserPublicKeyCredentialCreationOptions(creationOptions, uri, bytes4);
    }

    @Override
    public final Object[] newArray(int i)
    {
        return new BrowserPublicKeyCredentialCreationOptions[i];
    }
}

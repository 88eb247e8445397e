package fido.parcel;

import android.os.Parcel;

import com.google.android.gms.fido.fido2.api.common.AuthenticationExtensions;
import com.google.android.gms.fido.fido2.api.common.AuthenticatorSelectionCriteria;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialCreationOptions;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialDescriptor;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialParameters;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialRpEntity;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialUserEntity;
import com.google.android.gms.fido.fido2.api.common.TokenBinding;

import java.util.ArrayList;

import parcelutil.ParcelReader;

public final class PublicKeyCredentialCreationOptionsCreator implements android.os.Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel)
    {
        int i = ParcelReader.readObjectEnd(parcel);
        byte bytes4[] = null;
        ArrayList parametersList = null;
        PublicKeyCredentialRpEntity rpEntity = null;
        PublicKeyCredentialUserEntity userEntity = null;
        Double double6 = null;
        ArrayList descriptorList = null;
        AuthenticatorSelectionCriteria selectionCriteria = null;
        Integer integer = null;
        TokenBinding tokenBinding = null;
        String s = null;
        AuthenticationExtensions extensions = null;
        // Read fields by id until the object's end; unknown ids are skipped.
        do
        {
            if(parcel.dataPosition() >= i)
                break;
            int j = ParcelReader.readFieldHeader(parcel);
            switch(ParcelReader.getFieldId(j))
            {
            case 2:
                rpEntity = ParcelReader.readParcelable(parcel, j, PublicKeyCredentialRpEntity.CREATOR);
                break;

            case 3:
                userEntity = ParcelReader.readParcelable(parcel, j, PublicKeyCredentialUserEntity.CREATOR);
                break;

            case 4:
                bytes4 = ParcelReader.readByteArray(parcel, j);
                break;

            case 5:
                parametersList = ParcelReader.readTypedList(parcel, j, PublicKeyCredentialParameters.CREATOR);
                break;

            case 6:
                double6 = ParcelReader.readDoubleObject(parcel,j);
                break;

            case 7:
                descriptorList = ParcelReader.readTypedList(parcel, j, PublicKeyCredentialDescriptor.CREATOR);
                break;

            case 8:
                selectionCriteria = ParcelReader.readParcelable(parcel, j, AuthenticatorSelectionCriteria.CREATOR);
                break;

            case 9:
                integer = ParcelReader.readIntegerObject(parcel, j);
                break;

            case 10:
                tokenBinding = ParcelReader.readParcelable(parcel, j, TokenBinding.CREATOR);
                break;

            case 11:
                s = ParcelReader.readString(parcel, j);
                break;

            case 12:
                extensions = ParcelReader.readParcelable(parcel, j, AuthenticationExtensions.CREATOR);
                break;

            default:
                ParcelReader.skipField(parcel, j);
                break;
            }
        } while(true);
        ParcelReader.ensureAtEnd(parcel, i);
        return new PublicKeyCredentialCreationOptions(rpEntity, userEntity, bytes4, parametersList, double6, descriptorList, selectionCriteria, integer, tokenBinding, s, extensions);
    }

    @Override
    public final Object[] newArray(int i)
    {
        return new PublicKeyCredentialCreationOptions[i];
    }
}

/*
 * Rebuilds a PublicKeyCredentialCreationOptions from a Parcel with eleven fields at ids 2 through
 * 12. They include nested parcelables read through each type's CREATOR, two typed lists, a byte
 * array, boxed Double and Integer values, and a string. Fields may arrive in any order, since each
 * header's id picks the case. The constructor gets them in id order, and newArray allocates a
 * typed array.
 */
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

import safeparcel.SafeParcelReader;

public final class PublicKeyCredentialCreationOptionsCreator implements android.os.Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel)
    {
        int i = SafeParcelReader.validateObjectHeader(parcel);
        // The locals are declared out of id order; the constructor call puts them back as 2
        // through 12.
        byte bytes4[] = null;
        // Both lists are raw ArrayLists from readTypedList, holding PublicKeyCredentialParameters
        // for id 5 and PublicKeyCredentialDescriptor for id 7; either stays null when absent.
        ArrayList parametersList = null;
        PublicKeyCredentialRpEntity rpEntity = null;
        PublicKeyCredentialUserEntity userEntity = null;
        // Double and Integer are boxed and read with the object readers, so fields 6 and 9 can
        // reach the constructor as null rather than 0.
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
            // j is the raw header; its id selects one of eleven cases, and ids such as 1 or 13 go
            // to skipUnknownField.
            int j = SafeParcelReader.readHeader(parcel);
            switch(SafeParcelReader.getFieldId(j))
            {
            case 2:
                rpEntity = SafeParcelReader.createParcelable(parcel, j, PublicKeyCredentialRpEntity.CREATOR);
                break;

            case 3:
                userEntity = SafeParcelReader.createParcelable(parcel, j, PublicKeyCredentialUserEntity.CREATOR);
                break;

            case 4:
                bytes4 = SafeParcelReader.readByteArray(parcel, j);
                break;

            case 5:
                parametersList = SafeParcelReader.readTypedList(parcel, j, PublicKeyCredentialParameters.CREATOR);
                break;

            case 6:
                double6 = SafeParcelReader.readDoubleObject(parcel,j);
                break;

            case 7:
                descriptorList = SafeParcelReader.readTypedList(parcel, j, PublicKeyCredentialDescriptor.CREATOR);
                break;

            case 8:
                selectionCriteria = SafeParcelReader.createParcelable(parcel, j, AuthenticatorSelectionCriteria.CREATOR);
                break;

            case 9:
                integer = SafeParcelReader.readIntegerObject(parcel, j);
                break;

            case 10:
                tokenBinding = SafeParcelReader.createParcelable(parcel, j, TokenBinding.CREATOR);
                break;

            case 11:
                // Id 11 is the only plain string in this object.
                s = SafeParcelReader.createString(parcel, j);
                break;

            case 12:
                extensions = SafeParcelReader.createParcelable(parcel, j, AuthenticationExtensions.CREATOR);
                break;

            default:
                SafeParcelReader.skipUnknownField(parcel, j);
                break;
            }
        } while(true);
        SafeParcelReader.ensureAtEnd(parcel, i);
        // For a parcel holding only ids 2, 3, 4 and 5, every later argument, from double6 on, is
        // null.
        return new PublicKeyCredentialCreationOptions(rpEntity, userEntity, bytes4, parametersList, double6, descriptorList, selectionCriteria, integer, tokenBinding, s, extensions);
    }

    @Override
    public final Object[] newArray(int i)
    {
        return new PublicKeyCredentialCreationOptions[i];
    }
}

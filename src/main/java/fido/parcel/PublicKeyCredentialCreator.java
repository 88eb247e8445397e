/*
 * Rebuilds a PublicKeyCredential from a Parcel with eight fields: strings at ids 1, 2 and 8, a
 * byte array at 3, and nested objects at 4 through 7. The nested objects are read through the
 * CREATORs of AuthenticatorAttestationResponse, AuthenticatorAssertionResponse,
 * AuthenticatorErrorResponse and AuthenticationExtensionsClientOutputs. Everything goes to the
 * constructor in id order.
 */
package fido.parcel;

import android.os.Parcel;

import com.google.android.gms.fido.fido2.api.common.AuthenticationExtensionsClientOutputs;
import com.google.android.gms.fido.fido2.api.common.AuthenticatorAssertionResponse;
import com.google.android.gms.fido.fido2.api.common.AuthenticatorAttestationResponse;
import com.google.android.gms.fido.fido2.api.common.AuthenticatorErrorResponse;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredential;

import safeparcel.SafeParcelReader;

public final class PublicKeyCredentialCreator implements android.os.Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel)
    {
        int i = SafeParcelReader.validateObjectHeader(parcel);
        String string1 = null;
        String string2 = null;
        byte bytes3[] = null;
        // The three response objects have separate ids, 4, 5 and 6; the loop fills whichever are
        // present and leaves the others null.
        AuthenticatorAttestationResponse attestationResponse = null;
        AuthenticatorAssertionResponse assertionResponse = null;
        AuthenticatorErrorResponse errorResponse = null;
        AuthenticationExtensionsClientOutputs clientOutputs = null;
        String string8 = null;
        // Read fields by id until the object's end; unknown ids are skipped.
        do
        {
            if(parcel.dataPosition() >= i)
                break;
            int j = SafeParcelReader.readHeader(parcel);
            switch(SafeParcelReader.getFieldId(j))
            {
            case 1:
                string1 = SafeParcelReader.createString(parcel, j);
                break;

            case 2:
                string2 = SafeParcelReader.createString(parcel, j);
                break;

            case 3:
                bytes3 = SafeParcelReader.readByteArray(parcel, j);
                break;

            case 4:
                // Each nested object is built by its type's own CREATOR within this object's data.
                attestationResponse = SafeParcelReader.createParcelable(parcel, j, AuthenticatorAttestationResponse.CREATOR);
                break;

            case 5:
                assertionResponse = SafeParcelReader.createParcelable(parcel, j, AuthenticatorAssertionResponse.CREATOR);
                break;

            case 6:
                errorResponse = SafeParcelReader.createParcelable(parcel, j, AuthenticatorErrorResponse.CREATOR);
                break;

            case 7:
                clientOutputs = SafeParcelReader.createParcelable(parcel, j, AuthenticationExtensionsClientOutputs.CREATOR);
                break;

            case 8:
                // Id 8 is a string like ids 1 and 2, but it comes after the nested objects in the
                // constructor call.
                string8 = SafeParcelReader.createString(parcel, j);
                break;

            default:
                SafeParcelReader.skipUnknownField(parcel, j);
                break;
            }
        } while(true);
        SafeParcelReader.ensureAtEnd(parcel, i);
        // A parcel holding only ids 1, 2, 3 and 5 yields nulls for attestationResponse,
        // errorResponse, clientOutputs and string8.
        return new PublicKeyCredential(string1, string2, bytes3, attestationResponse, assertionResponse, errorResponse, clientOutputs, string8);
    }


    @Override
    public final Object[] newArray(int i)
    {
        // Typed array of length i for the framework's array handling; its elements start as null.
        return new PublicKeyCredential[i];
    }
}

package api.result;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.fido.fido2.api.common.*;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import safeparcel.SafeParcelReader;

@RunWith(RobolectricTestRunner.class)
public class SafeParcelCreatorsTest {

    private static byte[] bytes(Parcelable object) {
        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(object, 0);
        byte[] bytes = parcel.marshall();
        parcel.recycle();
        return bytes;
    }

    private static byte[] b(int... values) {
        byte[] bytes = new byte[values.length];
        for (int i = 0; i < values.length; i++) {
            bytes[i] = (byte) values[i];
        }
        return bytes;
    }

    /** Each type, written to a Parcel and read back through Parcel.readParcelable, comes back the same. */
    @Test
    public void eachTypeComesBackThroughItsCreator() {
        AuthenticatorAttestationResponse attestation = new AuthenticatorAttestationResponse(b(1), b(2, 3), b(4), new String[] {"usb", "nfc"});
        AuthenticatorAssertionResponse assertion = new AuthenticatorAssertionResponse(b(5), b(6), b(7), b(8), null);
        PublicKeyCredentialCreationOptions creation = new PublicKeyCredentialCreationOptions(new PublicKeyCredentialRpEntity(),
                new PublicKeyCredentialUserEntity(), b(9, 9), new ArrayList<>(Arrays.asList(new PublicKeyCredentialParameters())), 30.5,
                new ArrayList<>(), new AuthenticatorSelectionCriteria("platform", true, "required", null), 12, new TokenBinding(),
                "direct", new AuthenticationExtensions());
        Parcelable[] all = {
            new Status(8, "developer error", null, new ConnectionResult(16)), new Scope(1, "email"),
            attestation, assertion, new AuthenticatorErrorResponse(3, "not allowed", 35),
            new AuthenticatorSelectionCriteria(null, false, "preferred", "discouraged"),
            new zzz(true), new zzad(true), new zzu(true), new GoogleThirdPartyPaymentExtension(true),
            creation, new BrowserPublicKeyCredentialCreationOptions(creation, Uri.parse("https://example.com"), b(1)),
            new BrowserPublicKeyCredentialRequestOptions(new PublicKeyCredentialRequestOptions(), Uri.parse("https://a.b"), null),
            new zzai(new byte[][] {b(1), b(), b(2, 3)}), new zzs(Arrays.asList(new zzq(7L, b(1), null, b(3)), new zzq(-1L, null, null, null))),
            new FidoAppIdExtension("https://example.com/app"), new FidoCredentialDetails("ann", "Ann", b(1), b(2), true, false, 1700000000000L),
            new zzab(Long.MIN_VALUE), new zzag("value"),
            new PublicKeyCredential("id", "public-key", b(1), attestation, null, null, new AuthenticationExtensionsClientOutputs(), "platform"),
        };
        for (Parcelable original : all) {
            Parcel parcel = Parcel.obtain();
            parcel.writeParcelable(original, 0);
            parcel.setDataPosition(0);
            Parcelable back = parcel.readParcelable(getClass().getClassLoader());
            assertEquals(parcel.dataSize(), parcel.dataPosition());
            assertEquals(original.getClass(), back.getClass());
            assertArrayEquals(original.getClass().getSimpleName(), bytes(original), bytes(back));
        }
    }

    private static Parcel scopeParcel(int unknownFieldId) {
        Parcel parcel = Parcel.obtain();
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, 2);
        SafeParcelWriter.writeByteArray(parcel, unknownFieldId, b(1, 2, 3, 4, 5));
        SafeParcelWriter.writeString(parcel, 2, "profile");
        SafeParcelWriter.finishObjectHeader(parcel, start);
        parcel.setDataPosition(0);
        return parcel;
    }

    @Test
    public void readerSkipsUnknownFieldsAndRejectsBadObjects() {
        Scope scope = Scope.CREATOR.createFromParcel(scopeParcel(7));
        assertEquals(2, scope.versionCode);
        assertEquals("profile", scope.scopeUri);

        Parcel noHeader = Parcel.obtain();
        SafeParcelWriter.writeInt(noHeader, 1, 2);
        noHeader.setDataPosition(0);
        assertThrows(SafeParcelReader.ParseException.class, () -> Scope.CREATOR.createFromParcel(noHeader));

        Parcel tooLong = scopeParcel(7);
        tooLong.setDataPosition(4);
        tooLong.writeInt(1000);
        tooLong.setDataPosition(0);
        assertThrows(SafeParcelReader.ParseException.class, () -> Scope.CREATOR.createFromParcel(tooLong));

        Parcel wrongSize = Parcel.obtain();
        int start = SafeParcelWriter.beginObjectHeader(wrongSize);
        SafeParcelWriter.writeLong(wrongSize, 1, 2L);
        SafeParcelWriter.finishObjectHeader(wrongSize, start);
        wrongSize.setDataPosition(0);
        assertThrows(SafeParcelReader.ParseException.class, () -> Status.CREATOR.createFromParcel(wrongSize));

        Parcel overread = Parcel.obtain();
        start = SafeParcelWriter.beginObjectHeader(overread);
        SafeParcelWriter.writeInt(overread, 1, 5);
        SafeParcelWriter.finishObjectHeader(overread, start);
        overread.writeInt(0);
        overread.setDataPosition(4);
        overread.writeInt(2);
        overread.setDataPosition(0);
        assertThrows(SafeParcelReader.ParseException.class, () -> Status.CREATOR.createFromParcel(overread));
    }
}

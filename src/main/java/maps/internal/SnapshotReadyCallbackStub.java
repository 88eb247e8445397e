/*
 * Receiving end of the snapshot callback. zza reads code 1 as a Bitmap for onSnapshotReady and
 * code 2 as a binder wrapped into an IObjectWrapper for onSnapshotWrapped, then writes a
 * no-exception reply.
 */
package maps.internal;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.maps.zzb;
import com.google.android.gms.internal.maps.zzc;

import dynamic.IObjectWrapper;

public abstract class SnapshotReadyCallbackStub extends zzb
        implements ISnapshotReadyCallback
{

    public SnapshotReadyCallbackStub()
    {
        super("com.google.android.gms.maps.internal.ISnapshotReadyCallback");
    }

    public final boolean zza(int i, Parcel parcel, Parcel parcel1, int j)
            throws RemoteException
    {
        switch(i)
        {
            default:
                // Other codes return false with nothing written to the reply.
                return false;

            case 1:
                // The Bitmap is decoded from the parcel through Bitmap.CREATOR.
                Bitmap bitmap = (Bitmap)zzc.zza(parcel, Bitmap.CREATOR);
                zzc.zzc(parcel);
                onSnapshotReady(bitmap);
                break;

            case 2:
                // Only a binder is read here, and asInterface wraps it for the callback.
                IObjectWrapper iobjectwrapper = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
                zzc.zzc(parcel);
                onSnapshotWrapped(iobjectwrapper);
                break;
        }
        // Reached only after the callback returns, so an exception from it skips the success
        // marker.
        parcel1.writeNoException();
        return true;
    }
}

/*
 * Receiving end of the info-window click callback. The superclass is built with the listener's
 * interface name, and zza decodes code 1 into a marker handle and passes it to onInfoWindowClick,
 * which subclasses implement.
 */
package maps.internal;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.maps.zzac;
import com.google.android.gms.internal.maps.zzad;
import com.google.android.gms.internal.maps.zzb;
import com.google.android.gms.internal.maps.zzc;

public abstract class InfoWindowClickListenerStub extends zzb
        implements IInfoWindowClickListener
{

    public InfoWindowClickListenerStub()
    {
        super("com.google.android.gms.maps.internal.IOnInfoWindowClickListener");
    }

    public final boolean zza(int i, Parcel parcel, Parcel parcel1, int j)
            throws RemoteException
    {
        switch(i)
        {
            // Unknown codes return false without writing anything to the reply.
            default:
                return false;

            case 1:
                // The marker arrives as a binder and is converted to a handle with zzac.zzb before
                // the callback runs.
                zzad marker = zzac.zzb(parcel.readStrongBinder());
                zzc.zzc(parcel);
                onInfoWindowClick(marker);
                break;
        }
        // Written only after onInfoWindowClick returns, so an exception it throws leaves no
        // success marker in the reply.
        parcel1.writeNoException();
        return true;
    }
}

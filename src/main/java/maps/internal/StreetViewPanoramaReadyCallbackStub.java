/*
 * Receiving end of the panorama-ready callback. For code 1 it reads a binder, turns it into an
 * IStreetViewPanoramaDelegate and passes it to onStreetViewPanoramaReady.
 */
package maps.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.maps.zzb;
import com.google.android.gms.internal.maps.zzc;

public abstract class StreetViewPanoramaReadyCallbackStub extends zzb
        implements IStreetViewPanoramaReadyCallback
{

    public StreetViewPanoramaReadyCallbackStub()
    {
        super("com.google.android.gms.maps.internal.IOnStreetViewPanoramaReadyCallback");
    }

    public final boolean zza(int i, Parcel parcel, Parcel parcel1, int j)
            throws RemoteException
    {
        IInterface iinterface;
        switch(i)
        {
            default:
                // Unknown codes return false; here the reply is written inside case 1 only.
                return false;

            case 1:
                IBinder ibinder = parcel.readStrongBinder();
                IStreetViewPanoramaDelegate istreetviewpanoramadelegate = null;
                // A null binder leaves the delegate null, and the callback is still invoked with
                // null.
                if(ibinder != null)
                {
                    // An object in the same process registered under this descriptor is used
                    // directly; any other binder is wrapped in a StreetViewPanoramaDelegateProxy.
                    iinterface = ibinder.queryLocalInterface("com.google.android.gms.maps.internal.IStreetViewPanoramaDelegate");
                    if(!(iinterface instanceof IStreetViewPanoramaDelegate))
                        istreetviewpanoramadelegate = new StreetViewPanoramaDelegateProxy(ibinder);
                    else
                        istreetviewpanoramadelegate = (IStreetViewPanoramaDelegate)iinterface;
                }
                zzc.zzc(parcel);
                onStreetViewPanoramaReady(istreetviewpanoramadelegate);
                // Written after the callback returns, so an exception from it skips the success
                // marker.
                parcel1.writeNoException();
                break;
        }
        return true;
    }
}

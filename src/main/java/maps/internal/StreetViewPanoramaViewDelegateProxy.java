/*
 * Proxy that forwards panorama view calls over a binder under the IStreetViewPanoramaViewDelegate
 * descriptor. Void calls that read nothing back pass their parcel to zzc with codes 2, 3, 5, 9, 10
 * and 11. onSaveInstanceState and getView send through zzJ with codes 7 and 8 and read the reply
 * parcel. Each call builds its outgoing parcel from zza first.
 */
package maps.internal;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.maps.zza;
import com.google.android.gms.internal.maps.zzc;

import dynamic.IObjectWrapper;

public final class StreetViewPanoramaViewDelegateProxy extends zza
        implements IStreetViewPanoramaViewDelegate
{

    public StreetViewPanoramaViewDelegateProxy(IBinder ibinder)
    {
        super(ibinder, "com.google.android.gms.maps.internal.IStreetViewPanoramaViewDelegate");
    }

    public final void onCreate(Bundle bundle)
            throws RemoteException
    {
        Parcel parcel = zza();
        // The Bundle is written with zzc.zzd, the helper ProjectionDelegateProxy also uses for its
        // LatLng argument.
        zzc.zzd(parcel, bundle);
        zzc(2, parcel);
    }

    public final void onResume()
            throws RemoteException
    {
        zzc(3, zza());
    }

    public final void onDestroy()
            throws RemoteException
    {
        // Code 5; this proxy never sends codes 1, 4 or 6.
        zzc(5, zza());
    }

    public final void onSaveInstanceState(Bundle bundle)
            throws RemoteException
    {
        Parcel parcel = zza();
        zzc.zzd(parcel, bundle);
        Parcel parcel1 = zzJ(7, parcel);
        // Only when the leading int is nonzero is the reply read into the caller's bundle in
        // place; zero leaves it unchanged.
        if(parcel1.readInt() != 0)
            bundle.readFromParcel(parcel1);
        // Recycled on both branches, once any Bundle data has been copied out.
        parcel1.recycle();
    }

    public final IObjectWrapper getView()
            throws RemoteException
    {
        Parcel parcel = zzJ(8, zza());
        // The view comes back as a binder that asInterface turns into an IObjectWrapper.
        IObjectWrapper iobjectwrapper = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
        parcel.recycle();
        return iobjectwrapper;
    }

    public final void getStreetViewPanoramaAsync(IStreetViewPanoramaReadyCallback istreetviewpanoramareadycallback)
            throws RemoteException
    {
        Parcel parcel = zza();
        // The callback goes in through zzc.zze, the helper ProjectionDelegateProxy uses for its
        // IObjectWrapper argument.
        zzc.zze(parcel, istreetviewpanoramareadycallback);
        zzc(9, parcel);
    }

    public final void onStart()
            throws RemoteException
    {
        // Code 10, with nothing but what zza wrote.
        zzc(10, zza());
    }

    public final void onStop()
            throws RemoteException
    {
        // Code 11, the highest code this proxy sends.
        zzc(11, zza());
    }
}

/*
 * Proxy that turns IProjectionDelegate calls into binder transactions under the
 * IProjectionDelegate descriptor. Each method starts a parcel from zza, writes its argument if it
 * has one, sends it through zzJ with code 1, 2 or 3, and decodes the reply parcel. Each reply is
 * recycled before the decoded value is returned.
 */
package maps.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.maps.zza;
import com.google.android.gms.internal.maps.zzc;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.VisibleRegion;

import dynamic.IObjectWrapper;

public final class ProjectionDelegateProxy extends zza
        implements IProjectionDelegate
{

    public ProjectionDelegateProxy(IBinder ibinder)
    {
        super(ibinder, "com.google.android.gms.maps.internal.IProjectionDelegate");
    }

    public final LatLng fromScreenLocation(IObjectWrapper iobjectwrapper)
            throws RemoteException
    {
        Parcel parcel = zza();
        zzc.zze(parcel, iobjectwrapper);
        // Code 1; the reply is decoded as a LatLng through its CREATOR.
        Parcel parcel1 = zzJ(1, parcel);
        LatLng latlng = (LatLng)zzc.zza(parcel1, LatLng.CREATOR);
        // Recycled once decoded, so the reply must not be read after this.
        parcel1.recycle();
        return latlng;
    }

    public final IObjectWrapper toScreenLocation(LatLng latlng)
            throws RemoteException
    {
        Parcel parcel = zza();
        zzc.zzd(parcel, latlng);
        // Code 2; the LatLng goes in through zzc.zzd, while the screen point comes back as a
        // binder.
        Parcel parcel1 = zzJ(2, parcel);
        // asInterface turns the returned binder back into an IObjectWrapper.
        IObjectWrapper iobjectwrapper = IObjectWrapper.Stub.asInterface(parcel1.readStrongBinder());
        parcel1.recycle();
        return iobjectwrapper;
    }

    public final VisibleRegion getVisibleRegion()
            throws RemoteException
    {
        // No argument, so the fresh parcel from zza goes out as is with code 3.
        Parcel parcel = zzJ(3, zza());
        VisibleRegion visibleregion = (VisibleRegion)zzc.zza(parcel, VisibleRegion.CREATOR);
        parcel.recycle();
        return visibleregion;
    }
}

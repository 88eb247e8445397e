/*
 * Binder callback given the same polyline handle type that IGoogleMapDelegate.addPolyline returns.
 */
package maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.internal.maps.zzaj;

public interface IOnPolylineCreatedCallback extends IInterface
{
    public abstract void onPolylineCreated(zzaj createdline) throws RemoteException;
}

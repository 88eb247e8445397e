/*
 * Binder interface that converts map coordinates to screen locations and back, with screen points
 * passed as IObjectWrapper, plus a visible-region query; ProjectionDelegateProxy implements it
 * over a binder.
 */
package maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.VisibleRegion;

import dynamic.IObjectWrapper;

public interface IProjectionDelegate extends IInterface
{

    LatLng fromScreenLocation(IObjectWrapper iobjectwrapper) throws RemoteException;

    IObjectWrapper toScreenLocation(LatLng latLng) throws RemoteException;

    VisibleRegion getVisibleRegion() throws RemoteException;
}

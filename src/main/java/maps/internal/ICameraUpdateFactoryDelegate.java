/*
 * Binder interface whose methods each build a camera update on the remote side and return it as an
 * IObjectWrapper, the type IGoogleMapDelegate.moveCamera takes. Every method declares
 * RemoteException, so each call can fail in transport.
 */
package maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import dynamic.IObjectWrapper;

public interface ICameraUpdateFactoryDelegate extends IInterface
{

    IObjectWrapper newLatLngZoom(LatLng latLng, float f) throws RemoteException;

    IObjectWrapper newLatLngBounds(LatLngBounds latlngbounds, int i) throws RemoteException;

    IObjectWrapper newLatLngBoundsWithSize(float f, int i, int j) throws RemoteException;

    IObjectWrapper newCameraPosition(CameraPosition cameraposition) throws RemoteException;

    IObjectWrapper newLatLng(LatLng latLng) throws RemoteException;

    IObjectWrapper zoomOut() throws RemoteException;

    IObjectWrapper zoomIn() throws RemoteException;

    /**
     * zoomTo and zoomBy each take one float and zoomIn and zoomOut take none; all four return a
     * wrapped update like the rest.
     */
    IObjectWrapper zoomTo(float f) throws RemoteException;

    IObjectWrapper zoomBy(float f) throws RemoteException;

    IObjectWrapper scrollBy(float f, float f1) throws RemoteException;
}

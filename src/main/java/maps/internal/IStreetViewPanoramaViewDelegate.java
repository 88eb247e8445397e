/*
 * Binder interface for a remote Street View panorama view. It carries lifecycle calls, a Bundle
 * for create and state saving, the view as an IObjectWrapper, and an async request whose callback
 * receives the panorama delegate.
 */
package maps.internal;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import dynamic.IObjectWrapper;

public interface IStreetViewPanoramaViewDelegate extends IInterface
{

    void onCreate(Bundle bundle) throws RemoteException;

    void onResume() throws RemoteException;

    void onDestroy() throws RemoteException;

    /**
     * StreetViewPanoramaViewDelegateProxy may fill the given Bundle in place from the reply.
     */
    void onSaveInstanceState(Bundle bundle) throws RemoteException;

    IObjectWrapper getView() throws RemoteException;

    void getStreetViewPanoramaAsync(IStreetViewPanoramaReadyCallback streetviewpanoramareadycallback) throws RemoteException;

    void onStart() throws RemoteException;

    void onStop() throws RemoteException;
}

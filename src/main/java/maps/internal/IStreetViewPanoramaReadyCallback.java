/*
 * Binder callback given the panorama delegate, which StreetViewPanoramaReadyCallbackStub passes as
 * null when no binder arrives.
 */
package maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

public interface IStreetViewPanoramaReadyCallback extends IInterface
{
    public abstract void onStreetViewPanoramaReady(IStreetViewPanoramaDelegate streetviewpanoramadelegate) throws RemoteException;
}

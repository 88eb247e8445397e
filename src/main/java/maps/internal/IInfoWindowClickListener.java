/*
 * Binder callback given the clicked marker's handle when an info window is clicked.
 */
package maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.internal.maps.zzad;

public interface IInfoWindowClickListener extends IInterface
{

    void onInfoWindowClick(zzad markerImpl) throws RemoteException;
}

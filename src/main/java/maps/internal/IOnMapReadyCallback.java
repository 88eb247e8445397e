package maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

public interface IOnMapReadyCallback extends IInterface
{
    void onMapReady(IGoogleMapDelegate map) throws RemoteException;
}

package maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.internal.maps.zzad;

public interface IOnMarkerDragListener extends IInterface
{
    void onMarkerDragStart(zzad marker) throws RemoteException;

    void onMarkerDragEnd(zzad marker) throws RemoteException;
}

package maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.internal.maps.zzad;

public interface IOnMarkerClickListener extends IInterface
{
    void onMarkerClick(zzad marker) throws RemoteException;
}

package mapsinternal;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.maps.zzb;
import com.google.android.gms.internal.maps.zzc;

import maps.internal.IOnMapLoadedCallback;

/** Receives the map-loaded call as a transaction: code 1, no data. */
public abstract class MapLoadedStub extends zzb implements IOnMapLoadedCallback {

    public MapLoadedStub() {
        super("com.google.android.gms.maps.internal.IOnMapLoadedCallback");
    }

    @Override
    public final boolean zza(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != 1) {
            return false;
        }
        zzc.zzc(data);
        onMapLoaded();
        reply.writeNoException();
        return true;
    }
}

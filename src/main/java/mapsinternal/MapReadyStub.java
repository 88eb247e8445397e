package mapsinternal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.maps.zzb;
import com.google.android.gms.internal.maps.zzc;

import maps.internal.IGoogleMapDelegate;
import maps.internal.IOnMapReadyCallback;

/** Receives the map-ready call as a transaction: code 1 with the map's Binder. */
public abstract class MapReadyStub extends zzb implements IOnMapReadyCallback {
    public static final String MAP_DESCRIPTOR = "com.google.android.gms.maps.internal.IGoogleMapDelegate";

    public MapReadyStub() {
        super("com.google.android.gms.maps.internal.IOnMapReadyCallback");
    }

    @Override
    public final boolean zza(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != 1) {
            return false;
        }
        IBinder binder = data.readStrongBinder();
        IGoogleMapDelegate map = binder == null ? null : (IGoogleMapDelegate) binder.queryLocalInterface(MAP_DESCRIPTOR);
        zzc.zzc(data);
        onMapReady(map);
        reply.writeNoException();
        return true;
    }
}

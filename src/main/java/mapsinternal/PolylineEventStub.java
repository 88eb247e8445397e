package mapsinternal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.maps.zzag;
import com.google.android.gms.internal.maps.zzb;
import com.google.android.gms.internal.maps.zzc;

/** Receives an event on a polyline as a transaction: code 1 with the polyline's Binder. */
public abstract class PolylineEventStub extends zzb {

    public PolylineEventStub() {
        super("com.google.android.gms.maps.internal.IOnPolylineEventListener");
    }

    public abstract void onPolylineEvent(zzag polyline) throws RemoteException;

    @Override
    public final boolean zza(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != 1) {
            return false;
        }
        IBinder binder = data.readStrongBinder();
        IInterface local = binder == null ? null : binder.queryLocalInterface(binder.getInterfaceDescriptor());
        zzag polyline = local instanceof zzag ? (zzag) local : binder == null ? null : () -> binder;
        zzc.zzc(data);
        onPolylineEvent(polyline);
        reply.writeNoException();
        return true;
    }
}

package mapsinternal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.maps.zzl;
import com.google.android.gms.internal.maps.zzb;
import com.google.android.gms.internal.maps.zzc;

/** Receives an event on an item as a transaction: code 1 with the item's Binder. */
public abstract class ItemEventStub extends zzb {

    public ItemEventStub() {
        super("com.google.android.gms.maps.internal.IOnItemEventListener");
    }

    public abstract void onItemEvent(zzl item) throws RemoteException;

    @Override
    public final boolean zza(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != 1) {
            return false;
        }
        IBinder binder = data.readStrongBinder();
        IInterface local = binder == null ? null : binder.queryLocalInterface(binder.getInterfaceDescriptor());
        zzl item = local instanceof zzl ? (zzl) local : binder == null ? null : () -> binder;
        zzc.zzc(data);
        onItemEvent(item);
        reply.writeNoException();
        return true;
    }
}

package mapsinternal;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.maps.zzac;
import com.google.android.gms.internal.maps.zzad;
import com.google.android.gms.internal.maps.zzb;
import com.google.android.gms.internal.maps.zzc;

import maps.internal.IOnMarkerClickListener;
import maps.internal.IOnMarkerDragListener;

/** Receives marker events as transactions: code 1 click, 2 drag start, 3 drag end, each with the marker. */
public abstract class MarkerEventStub extends zzb implements IOnMarkerClickListener, IOnMarkerDragListener {

    public MarkerEventStub() {
        super("com.google.android.gms.maps.internal.IOnMarkerEventListener");
    }

    @Override
    public final boolean zza(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code < 1 || code > 3) {
            return false;
        }
        zzad marker = zzac.zzb(data.readStrongBinder());
        zzc.zzc(data);
        if (code == 1) {
            onMarkerClick(marker);
        } else if (code == 2) {
            onMarkerDragStart(marker);
        } else {
            onMarkerDragEnd(marker);
        }
        reply.writeNoException();
        return true;
    }
}

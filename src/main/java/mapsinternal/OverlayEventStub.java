package mapsinternal;

import android.os.RemoteException;

import com.google.android.gms.internal.maps.zzad;

import maps.internal.InfoWindowClickListenerStub;

/** A click on the overlay (info window) of a marker: the info window click, under the overlay's name. */
public abstract class OverlayEventStub extends InfoWindowClickListenerStub {

    public abstract void onOverlayClick(zzad marker) throws RemoteException;

    @Override
    public final void onInfoWindowClick(zzad marker) throws RemoteException {
        onOverlayClick(marker);
    }
}

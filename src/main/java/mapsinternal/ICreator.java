package mapsinternal;

import android.os.RemoteException;

import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.StreetViewPanoramaOptions;

import dynamic.IObjectWrapper;
import maps.internal.IMapViewDelegate;
import maps.internal.IStreetViewPanoramaViewDelegate;

/** What the maps module creates: the delegates behind a map view and a street view. */
public interface ICreator {

    IMapViewDelegate newMapViewDelegate(IObjectWrapper context, GoogleMapOptions options) throws RemoteException;

    IStreetViewPanoramaViewDelegate newStreetViewViewDelegate(IObjectWrapper context, StreetViewPanoramaOptions options) throws RemoteException;
}

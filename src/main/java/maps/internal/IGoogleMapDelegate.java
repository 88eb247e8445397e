/*
 * Binder interface to a remote map. It adds circles, polygons, polylines, markers and tile
 * overlays, reads and moves the camera, and sets zoom limits, padding, style, map type and layers.
 * It also registers listener objects that the remote side calls back through. Every method
 * declares RemoteException. Camera moves take an IObjectWrapper, and getProjection and
 * getUiSettings return further delegate interfaces.
 */
package maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.internal.maps.zzad;
import com.google.android.gms.internal.maps.zzag;
import com.google.android.gms.internal.maps.zzaj;
import com.google.android.gms.internal.maps.zzam;
import com.google.android.gms.internal.maps.zzl;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.maps.model.TileOverlayOptions;

import dynamic.IObjectWrapper;

public interface IGoogleMapDelegate extends IInterface
{

    /**
     * Each add method takes an options object and returns the handle type declared for that shape.
     */
    zzag addPolygon(PolygonOptions polygonoptions) throws RemoteException;

    void clear() throws RemoteException;

    CameraPosition getCameraPosition() throws RemoteException;

    float getMaxZoomLevel() throws RemoteException;

    float getMinZoomLevel() throws RemoteException;

    /**
     * Returns a separate delegate, so conversions between screen and map go through
     * IProjectionDelegate and not this interface.
     */
    IProjectionDelegate getProjection() throws RemoteException;

    IUiSettingsDelegate getUiSettings() throws RemoteException;

    boolean isMyLocationEnabled() throws RemoteException;

    boolean isTrafficEnabled() throws RemoteException;

    zzam addTileOverlay(TileOverlayOptions tileoverlayoptions) throws RemoteException;

    zzaj addPolyline(PolylineOptions polylineoptions) throws RemoteException;

    zzl addCircle(CircleOptions circleoptions) throws RemoteException;

    /**
     * Takes an IObjectWrapper, the type ICameraUpdateFactoryDelegate methods return.
     */
    void moveCamera(IObjectWrapper iobjectwrapper) throws RemoteException;

    /**
     * Sends all four int padding values together in one call.
     */
    void setPadding(int i, int j, int k, int l) throws RemoteException;

    /**
     * Returns a boolean from the remote side, as setIndoorEnabled also does; the other setters
     * return nothing.
     */
    boolean setMapStyle(MapStyleOptions mapstyleoptions) throws RemoteException;

    void setLatLngBoundsForCameraTarget(LatLngBounds latlngbounds) throws RemoteException;

    /**
     * Min and max zoom preferences are set by separate calls, apart from the getMinZoomLevel and
     * getMaxZoomLevel reads.
     */
    void setMinZoomPreference(float f) throws RemoteException;

    void setMaxZoomPreference(float f) throws RemoteException;

    void setMyLocationEnabled(boolean flag) throws RemoteException;

    void setTrafficEnabled(boolean flag) throws RemoteException;

    boolean setIndoorEnabled(boolean flag) throws RemoteException;

    void setMapType(int i) throws RemoteException;

    /**
     * Each listener setter from here passes one binder callback of its own interface type.
     */
    void setOnCameraMoveStartedListener(IOnCameraMoveStartedListener oncameramovestartedlistener) throws RemoteException;

    void setOnCameraChangeListener(IOnCameraChangeListener oncamerachangelistener) throws RemoteException;

    void setOnCameraIdleListener(IOnCameraIdleListener oncameraidlelistener) throws RemoteException;

    void setOnCameraMoveListener(IOnCameraMoveListener oncameramovelistener) throws RemoteException;

    void setOnMapClickListener(IOnMapClickListener onmapclicklistener) throws RemoteException;

    void setOnMapLongClickListener(IOnMapLongClickListener onmaplongclicklistener) throws RemoteException;

    void setOnMarkerClickListener(IOnMarkerClickListener onmarkerclicklistener) throws RemoteException;

    void setOnMarkerDragListener(IOnMarkerDragListener onmarkerdraglistener) throws RemoteException;

    /**
     * Takes an IInfoWindowClickListener, the interface InfoWindowClickListenerStub implements.
     */
    void setOnInfoWindowClickListener(IInfoWindowClickListener infowindowclicklistener) throws RemoteException;

    /**
     * The adapter is passed as an IObjectWrapper, not as a typed listener interface.
     */
    void setInfoWindowAdapter(IObjectWrapper iobjectwrapper) throws RemoteException;

    void setBuildingsEnabled(boolean flag) throws RemoteException;

    /**
     * Takes an IOnPolylineCreatedCallback, whose method receives the same handle type that
     * addPolyline returns.
     */
    void setOnPolylineClickListener(IOnPolylineCreatedCallback onpolylinecreatedcallback) throws RemoteException;

    void setOnMyLocationButtonClickListener(IOnMyLocationButtonClickListener onmylocationbuttonclicklistener) throws RemoteException;

    void setOnMapLoadedCallback(IOnMapLoadedCallback onmaploadedcallback) throws RemoteException;

    zzad addMarker(MarkerOptions markerOptions) throws RemoteException;
    /**
     * ISnapshotReadyCallback has two delivery methods, one for a Bitmap and one for an
     * IObjectWrapper; the second argument here is itself an IObjectWrapper.
     */
    void snapshot(ISnapshotReadyCallback snapshotreadycallback, IObjectWrapper bitmap) throws RemoteException;
}

// Stand-in for the Play services maps module (a host program, loaded by the project's
// mapsinternal.CreatorProvider under this class name). It renders nothing: a map view is a plain
// FrameLayout, the map keeps the state that it reports back, and the module calls the project's callbacks
// through Binder transactions, as a module in another process would. Projection is linear around the
// camera target at 256 * 2^zoom pixels for 360 degrees.
package com.google.android.gms.maps.internal;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.internal.maps.zzac;
import com.google.android.gms.internal.maps.zzad;
import com.google.android.gms.internal.maps.zzag;
import com.google.android.gms.internal.maps.zzaj;
import com.google.android.gms.internal.maps.zzam;
import com.google.android.gms.internal.maps.zzb;
import com.google.android.gms.internal.maps.zzc;
import com.google.android.gms.internal.maps.zzl;
import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.StreetViewPanoramaOptions;
import com.google.android.gms.maps.model.*;

import dynamic.IObjectWrapper;
import dynamic.ObjectWrapper;
import maps.internal.*;
import mapsinternal.ICreator;

public final class CreatorImpl implements ICreator {

    @Override
    public IMapViewDelegate newMapViewDelegate(IObjectWrapper context, GoogleMapOptions options) {
        return new MapViewImpl((Context) ObjectWrapper.unwrap(context), options);
    }

    @Override
    public IStreetViewPanoramaViewDelegate newStreetViewViewDelegate(IObjectWrapper context, StreetViewPanoramaOptions options) {
        return new StreetViewImpl((Context) ObjectWrapper.unwrap(context));
    }

    /** Calls code 1 of a callback Binder with one Binder argument (or none). */
    static void callBack(IInterface callback, IInterface argument) throws RemoteException {
        IBinder target = callback.asBinder();
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(target.getInterfaceDescriptor());
            if (argument != null) {
                data.writeStrongBinder(argument.asBinder());
            }
            target.transact(1, data, reply, 0);
            reply.readException();
        } finally {
            data.recycle();
            reply.recycle();
        }
    }

    static final class MapViewImpl implements IMapViewDelegate {
        final Context context;
        final MapImpl map;
        FrameLayout view;

        MapViewImpl(Context context, GoogleMapOptions options) {
            this.context = context;
            this.map = new MapImpl(this, options);
        }

        @Override
        public void onCreate(Bundle bundle) {
            view = new FrameLayout(context);
            if (bundle != null && bundle.containsKey("camera")) {
                map.camera = bundle.getParcelable("camera");
            }
        }

        @Override
        public void getMapAsync(IOnMapReadyCallback callback) throws RemoteException {
            callBack(callback, map);
        }

        @Override
        public void onResume() {
        }

        @Override
        public void onDestroy() {
            view = null;
        }

        @Override
        public void onStart() {
        }

        @Override
        public void onStop() {
        }

        @Override
        public void onSaveInstanceState(Bundle bundle) {
            bundle.putParcelable("camera", map.camera);
        }

        @Override
        public IObjectWrapper getView() {
            return ObjectWrapper.wrap(view);
        }

        @Override
        public IBinder asBinder() {
            return null;
        }
    }

    static final class Overlay extends zzb implements zzag, zzaj, zzam, zzl {
        Overlay(String descriptor) {
            super(descriptor);
        }
    }

    static final class MapImpl extends zzb implements IGoogleMapDelegate {
        final MapViewImpl host;
        CameraPosition camera;
        float minZoom = 2f;
        float maxZoom = 21f;
        boolean myLocationEnabled;
        boolean trafficEnabled;

        MapImpl(MapViewImpl host, GoogleMapOptions options) {
            super("com.google.android.gms.maps.internal.IGoogleMapDelegate");
            this.host = host;
            this.camera = options != null && options.camera != null ? options.camera : new CameraPosition(new LatLng(0, 0), 2f, 0f, 0f);
        }

        @Override
        public zzag addPolygon(PolygonOptions options) {
            return new Overlay("com.google.android.gms.maps.model.internal.IPolygonDelegate");
        }

        @Override
        public void clear() {
        }

        @Override
        public CameraPosition getCameraPosition() {
            return camera;
        }

        @Override
        public float getMaxZoomLevel() {
            return maxZoom;
        }

        @Override
        public float getMinZoomLevel() {
            return minZoom;
        }

        @Override
        public IProjectionDelegate getProjection() {
            View view = host.view;
            return new ProjectionImpl(camera, view != null ? view.getWidth() : 0, view != null ? view.getHeight() : 0);
        }

        @Override
        public IUiSettingsDelegate getUiSettings() {
            return () -> this;
        }

        @Override
        public boolean isMyLocationEnabled() {
            return myLocationEnabled;
        }

        @Override
        public boolean isTrafficEnabled() {
            return trafficEnabled;
        }

        @Override
        public zzam addTileOverlay(TileOverlayOptions options) {
            return new Overlay("com.google.android.gms.maps.model.internal.ITileOverlayDelegate");
        }

        @Override
        public zzaj addPolyline(PolylineOptions options) {
            return new Overlay("com.google.android.gms.maps.model.internal.IPolylineDelegate");
        }

        @Override
        public zzl addCircle(CircleOptions options) {
            return new Overlay("com.google.android.gms.maps.model.internal.ICircleDelegate");
        }

        @Override
        public void moveCamera(IObjectWrapper update) {
            Object position = ObjectWrapper.unwrap(update);
            if (position instanceof CameraPosition) {
                camera = (CameraPosition) position;
            }
        }

        @Override
        public void setPadding(int left, int top, int right, int bottom) {
        }

        @Override
        public boolean setMapStyle(MapStyleOptions style) {
            return true;
        }

        @Override
        public void setLatLngBoundsForCameraTarget(LatLngBounds bounds) {
        }

        @Override
        public void setMinZoomPreference(float zoom) {
            minZoom = zoom;
        }

        @Override
        public void setMaxZoomPreference(float zoom) {
            maxZoom = zoom;
        }

        @Override
        public void setMyLocationEnabled(boolean enabled) {
            myLocationEnabled = enabled;
        }

        @Override
        public void setTrafficEnabled(boolean enabled) {
            trafficEnabled = enabled;
        }

        @Override
        public boolean setIndoorEnabled(boolean enabled) {
            return true;
        }

        @Override
        public void setMapType(int type) {
        }

        @Override
        public void setOnCameraMoveStartedListener(IOnCameraMoveStartedListener listener) {
        }

        @Override
        public void setOnCameraChangeListener(IOnCameraChangeListener listener) {
        }

        @Override
        public void setOnCameraIdleListener(IOnCameraIdleListener listener) {
        }

        @Override
        public void setOnCameraMoveListener(IOnCameraMoveListener listener) {
        }

        @Override
        public void setOnMapClickListener(IOnMapClickListener listener) {
        }

        @Override
        public void setOnMapLongClickListener(IOnMapLongClickListener listener) {
        }

        @Override
        public void setOnMarkerClickListener(IOnMarkerClickListener listener) {
        }

        @Override
        public void setOnMarkerDragListener(IOnMarkerDragListener listener) {
        }

        @Override
        public void setOnInfoWindowClickListener(IInfoWindowClickListener listener) {
        }

        @Override
        public void setInfoWindowAdapter(IObjectWrapper adapter) {
        }

        @Override
        public void setBuildingsEnabled(boolean enabled) {
        }

        @Override
        public void setOnPolylineClickListener(IOnPolylineCreatedCallback callback) {
        }

        @Override
        public void setOnMyLocationButtonClickListener(IOnMyLocationButtonClickListener listener) {
        }

        /** Nothing is left to load in this stand-in: the map is loaded once it exists. */
        @Override
        public void setOnMapLoadedCallback(IOnMapLoadedCallback callback) throws RemoteException {
            if (callback != null) {
                callBack(callback, null);
            }
        }

        @Override
        public zzad addMarker(MarkerOptions options) {
            return new zzac() {
            };
        }

        /** Draws the map's view into a bitmap and sends it to the callback (code 1). */
        @Override
        public void snapshot(ISnapshotReadyCallback callback, IObjectWrapper bitmapWrapper) throws RemoteException {
            View view = host.view;
            Bitmap bitmap = (Bitmap) ObjectWrapper.unwrap(bitmapWrapper);
            if (bitmap == null) {
                bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
            }
            view.draw(new Canvas(bitmap));
            IBinder target = callback.asBinder();
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken(target.getInterfaceDescriptor());
                zzc.zzd(data, bitmap);
                target.transact(1, data, reply, 0);
                reply.readException();
            } finally {
                data.recycle();
                reply.recycle();
            }
        }
    }

    /** Screen points and map positions, over Binder codes 1 fromScreenLocation, 2 toScreenLocation, 3 getVisibleRegion. */
    static final class ProjectionImpl extends zzb implements IProjectionDelegate {
        final CameraPosition camera;
        final int width;
        final int height;
        final double degreesPerPixel;

        ProjectionImpl(CameraPosition camera, int width, int height) {
            super("com.google.android.gms.maps.internal.IProjectionDelegate");
            this.camera = camera;
            this.width = width;
            this.height = height;
            this.degreesPerPixel = 360.0 / (256.0 * Math.pow(2, camera.zoom));
        }

        private LatLng at(double x, double y) {
            return new LatLng(camera.target.latitude - (y - height / 2.0) * degreesPerPixel,
                    camera.target.longitude + (x - width / 2.0) * degreesPerPixel);
        }

        @Override
        public LatLng fromScreenLocation(IObjectWrapper point) {
            Point p = (Point) ObjectWrapper.unwrap(point);
            return at(p.x, p.y);
        }

        @Override
        public IObjectWrapper toScreenLocation(LatLng latLng) {
            return ObjectWrapper.wrap(new Point((int) Math.round(width / 2.0 + (latLng.longitude - camera.target.longitude) / degreesPerPixel),
                    (int) Math.round(height / 2.0 - (latLng.latitude - camera.target.latitude) / degreesPerPixel)));
        }

        @Override
        public VisibleRegion getVisibleRegion() {
            LatLng nearLeft = at(0, height);
            LatLng farRight = at(width, 0);
            return new VisibleRegion(nearLeft, at(width, height), at(0, 0), farRight, new LatLngBounds(nearLeft, farRight));
        }

        @Override
        public boolean zza(int code, Parcel data, Parcel reply, int flags) {
            if (code == 1) {
                IObjectWrapper point = IObjectWrapper.Stub.asInterface(data.readStrongBinder());
                zzc.zzc(data);
                LatLng latLng = fromScreenLocation(point);
                reply.writeNoException();
                zzc.zzd(reply, latLng);
            } else if (code == 2) {
                LatLng latLng = zzc.zza(data, LatLng.CREATOR);
                zzc.zzc(data);
                IObjectWrapper point = toScreenLocation(latLng);
                reply.writeNoException();
                zzc.zze(reply, point);
            } else if (code == 3) {
                VisibleRegion region = getVisibleRegion();
                reply.writeNoException();
                zzc.zzd(reply, region);
            } else {
                return false;
            }
            return true;
        }
    }

    static final class PanoramaImpl extends zzb implements IStreetViewPanoramaDelegate {
        PanoramaImpl() {
            super("com.google.android.gms.maps.internal.IStreetViewPanoramaDelegate");
        }
    }

    /** A street view, over Binder codes 2 onCreate, 3 onResume, 5 onDestroy, 7 onSaveInstanceState, 8 getView,
     *  9 getStreetViewPanoramaAsync, 10 onStart, 11 onStop. */
    static final class StreetViewImpl extends zzb implements IStreetViewPanoramaViewDelegate {
        final Context context;
        final PanoramaImpl panorama = new PanoramaImpl();
        FrameLayout view;
        boolean resumed;

        StreetViewImpl(Context context) {
            super("com.google.android.gms.maps.internal.IStreetViewPanoramaViewDelegate");
            this.context = context;
        }

        @Override
        public void onCreate(Bundle bundle) {
            view = new FrameLayout(context);
        }

        @Override
        public void onResume() {
            resumed = true;
        }

        @Override
        public void onDestroy() {
            view = null;
        }

        @Override
        public void onSaveInstanceState(Bundle bundle) {
            bundle.putBoolean("resumed", resumed);
        }

        @Override
        public IObjectWrapper getView() {
            return ObjectWrapper.wrap(view);
        }

        @Override
        public void getStreetViewPanoramaAsync(IStreetViewPanoramaReadyCallback callback) throws RemoteException {
            callBack(callback, panorama);
        }

        @Override
        public void onStart() {
        }

        @Override
        public void onStop() {
            resumed = false;
        }

        @Override
        public boolean zza(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case 2:
                    Bundle state = zzc.zza(data, Bundle.CREATOR);
                    zzc.zzc(data);
                    onCreate(state);
                    reply.writeNoException();
                    return true;
                case 7:
                    Bundle out = zzc.zza(data, Bundle.CREATOR);
                    zzc.zzc(data);
                    if (out == null) {
                        out = new Bundle();
                    }
                    onSaveInstanceState(out);
                    reply.writeNoException();
                    zzc.zzd(reply, out);
                    return true;
                case 8:
                    IObjectWrapper wrapper = getView();
                    reply.writeNoException();
                    zzc.zze(reply, wrapper);
                    return true;
                case 9:
                    IBinder binder = data.readStrongBinder();
                    zzc.zzc(data);
                    getStreetViewPanoramaAsync(new ReadyCallbackProxy(binder));
                    reply.writeNoException();
                    return true;
                case 3:
                    onResume();
                    break;
                case 5:
                    onDestroy();
                    break;
                case 10:
                    onStart();
                    break;
                case 11:
                    onStop();
                    break;
                default:
                    return false;
            }
            zzc.zzc(data);
            reply.writeNoException();
            return true;
        }
    }

    static final class ReadyCallbackProxy implements IStreetViewPanoramaReadyCallback {
        final IBinder binder;

        ReadyCallbackProxy(IBinder binder) {
            this.binder = binder;
        }

        @Override
        public void onStreetViewPanoramaReady(IStreetViewPanoramaDelegate panorama) throws RemoteException {
            callBack(this, panorama);
        }

        @Override
        public IBinder asBinder() {
            return binder;
        }
    }
}

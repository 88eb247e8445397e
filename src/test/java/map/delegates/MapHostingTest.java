package map.delegates;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Binder;
import android.os.Bundle;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.widget.FrameLayout;

import com.google.android.gms.internal.maps.zzad;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.android.gms.maps.model.VisibleRegion;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import dynamic.IObjectWrapper;
import dynamic.ObjectWrapper;
import maps.internal.IStreetViewPanoramaViewDelegate;
import maps.internal.ProjectionDelegateProxy;
import maps.internal.SnapshotReadyCallbackStub;
import maps.internal.StreetViewPanoramaViewDelegateProxy;
import mapsinternal.CreatorProvider;
import model.MarkerWrapper;

@RunWith(RobolectricTestRunner.class)
public class MapHostingTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final FrameLayout container = new FrameLayout(context);

    private GoogleMap hostMap() {
        MapFragmentDelegate host = new MapFragmentDelegate(container, context, null);
        List<GoogleMap> ready = new ArrayList<>();
        host.getMapAsync(ready::add);
        host.onCreate(null);
        host.onStart();
        host.onResume();
        assertEquals(1, ready.size());
        return ready.get(0);
    }

    private static void send(IInterface target, int code, IInterface argument) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        data.writeInterfaceToken(target.asBinder().getInterfaceDescriptor());
        data.writeStrongBinder(argument == null ? null : argument.asBinder());
        assertTrue(target.asBinder().transact(code, data, reply, 0));
        reply.readException();
    }

    /** The map host puts the module's view into its container and hands the map to the pending callback. */
    @Test
    public void mapFragmentHostsTheMapView() {
        GoogleMap map = hostMap();
        assertNotNull(map.delegate);
        assertEquals(1, container.getChildCount());
        Bundle state = new Bundle();
        new MapFragmentDelegate(new FrameLayout(context), context, null).onSaveInstanceState(state);   // nothing created: no state
        assertTrue(state.isEmpty());
        List<String> loaded = new ArrayList<>();
        map.setOnMapLoadedCallback(() -> loaded.add("loaded"));
        assertEquals(List.of("loaded"), loaded);
    }

    @Test
    public void streetViewFragmentHostsThePanorama() {
        StreetViewFragmentDelegate host = new StreetViewFragmentDelegate(container, context, null);
        List<StreetViewPanorama> ready = new ArrayList<>();
        host.getStreetViewPanoramaAsync(ready::add);
        host.onCreate(new Bundle());
        assertEquals(1, container.getChildCount());
        assertEquals(1, ready.size());
        host.getStreetViewPanoramaAsync(ready::add);
        assertEquals(2, ready.size());
    }

    @Test
    public void adaptersDeliverEventsToListeners() throws RemoteException {
        GoogleMap map = hostMap();
        List<Object> heard = new ArrayList<>();
        zzad marker = map.delegate.addMarker(null);
        MarkerEventAdapter markers = new MarkerEventAdapter(map, new GoogleMap.OnMarkerEventListener() {
            public void onMarkerClick(MarkerWrapper m) { heard.add("click " + (m.delegate == marker)); }
            public void onMarkerDragStart(MarkerWrapper m) { heard.add("start " + (m.delegate == marker)); }
            public void onMarkerDragEnd(MarkerWrapper m) { heard.add("end " + (m.delegate == marker)); }
        });
        send(markers, 1, marker);
        send(markers, 2, marker);
        send(markers, 3, marker);
        send(new OverlayEventAdapter(map, m -> heard.add("overlay " + (m.delegate == marker))), 1, marker);
        IInterface polygon = map.delegate.addPolygon(new PolygonOptions());
        send(new PolylineEventAdapter(map, p -> heard.add("polyline " + (p.delegate == polygon))), 1, polygon);
        IInterface circle = map.delegate.addCircle(new CircleOptions());
        send(new ItemEventAdapter(map, i -> heard.add("item " + (i.delegate == circle))), 1, circle);
        Binder remote = new Binder();   // an object of a module in another process: no local interface here
        send(new PolylineEventAdapter(map, p -> heard.add("remote polyline " + (p.delegate.asBinder() == remote))), 1, () -> remote);
        send(new ItemEventAdapter(map, i -> heard.add("remote item " + (i.delegate.asBinder() == remote))), 1, () -> remote);
        assertEquals(List.of("click true", "start true", "end true", "overlay true", "polyline true", "item true",
                "remote polyline true", "remote item true"), heard);
        Parcel unknown = Parcel.obtain();
        unknown.writeInterfaceToken("com.google.android.gms.maps.internal.IOnMarkerEventListener");
        assertFalse(markers.transact(4, unknown, Parcel.obtain(), 0));
    }

    /** Projection calls travel as Binder transactions to the module's projection and back. */
    @Test
    public void projectionProxyTransactsWithTheModule() throws RemoteException {
        GoogleMap map = hostMap();
        container.getChildAt(0).layout(0, 0, 512, 512);
        ProjectionDelegateProxy projection = new ProjectionDelegateProxy(map.delegate.getProjection().asBinder());
        double degreesPerPixel = 360.0 / (256 * 4);   // the module's default camera: (0, 0) at zoom 2
        LatLng east = projection.fromScreenLocation(ObjectWrapper.wrap(new Point(356, 256)));
        assertEquals(new LatLng(0, 100 * degreesPerPixel), east);
        IObjectWrapper point = projection.toScreenLocation(new LatLng(10 * degreesPerPixel, 0));
        assertEquals(new Point(256, 246), ObjectWrapper.unwrap(point));
        VisibleRegion region = projection.getVisibleRegion();
        assertEquals(new LatLng(-90, -90), region.nearLeft);
        assertEquals(new LatLng(90, 90), region.latLngBounds.northeast);
    }

    /** The street view proxy drives the module's street view through Binder transactions. */
    @Test
    public void streetViewProxyTransactsWithTheModule() throws Exception {
        IStreetViewPanoramaViewDelegate module = CreatorProvider.getCreator(context, null).newStreetViewViewDelegate(ObjectWrapper.wrap(context), null);
        StreetViewViewDelegate view = new StreetViewViewDelegate(container, new StreetViewPanoramaViewDelegateProxy(module.asBinder()));
        view.onCreate(null);
        assertSame(view.streetView, container.getChildAt(0));
        view.onStart();
        view.onResume();
        Bundle state = new Bundle();
        state.putString("kept", "yes");
        view.onSaveInstanceState(state);
        assertTrue(state.getBoolean("resumed"));
        assertEquals("yes", state.getString("kept"));
        List<StreetViewPanorama> ready = new ArrayList<>();
        view.getStreetViewPanoramaAsync(ready::add);
        assertEquals(1, ready.size());
        view.onStop();
        view.onSaveInstanceState(state);
        assertFalse(state.getBoolean("resumed"));
        view.onDestroy();
    }

    @Test
    public void snapshotStubDecodesTheBitmap() throws RemoteException {
        GoogleMap map = hostMap();
        container.getChildAt(0).layout(0, 0, 40, 30);
        List<Object> got = new ArrayList<>();
        SnapshotReadyCallbackStub callback = new SnapshotReadyCallbackStub() {
            public void onSnapshotReady(Bitmap bitmap) { got.add(bitmap.getWidth() + "x" + bitmap.getHeight()); }
            public void onSnapshotWrapped(IObjectWrapper wrapped) { got.add(ObjectWrapper.unwrap(wrapped)); }
        };
        map.delegate.snapshot(callback, null);
        send(callback, 2, ObjectWrapper.wrap("wrapped"));
        assertEquals(List.of("40x30", "wrapped"), got);
    }
}

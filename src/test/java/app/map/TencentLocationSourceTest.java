package app.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TencentLocationSourceTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private ShadowLocationManager gps;

    @Before
    public void grantLocation() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        gps = shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE));
        gps.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    private static Location fix(double latitude, double longitude) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setAccuracy(12f);
        location.setBearing(45f);
        location.setTime(System.currentTimeMillis());
        return location;
    }

    /**
     * Activated, the source passes each device fix on as a Location, drops a (0, 0) fix, stops when
     * deactivated and starts again when activated anew.
     */
    @Test
    public void fixesReachTheListener() {
        TencentLocationSource source = new TencentLocationSource(app);
        List<Location> heard = new ArrayList<>();
        source.activate(heard::add);
        gps.simulateLocation(fix(31.23, 121.47));
        gps.simulateLocation(fix(0, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, heard.size());
        Location location = heard.get(0);
        assertEquals(LocationManager.GPS_PROVIDER, location.getProvider());
        assertEquals(31.23, location.getLatitude(), 0);
        assertEquals(121.47, location.getLongitude(), 0);
        assertEquals(12f, location.getAccuracy(), 0);
        assertEquals(45f, location.getBearing(), 0);
        assertNull(ShadowToast.getTextOfLatestToast());

        source.deactivate();
        gps.simulateLocation(fix(31.3, 121.5));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, heard.size());

        source.activate(heard::add);
        gps.simulateLocation(fix(31.4, 121.6));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, heard.size());
        assertEquals(31.4, heard.get(1).getLatitude(), 0);
    }

    private static String toastFor(TencentLocationSource source, int error) {
        source.locationManager = new TencentLocationManager(RuntimeEnvironment.getApplication()) {
            @Override
            public int requestLocationUpdates(TencentLocationRequest request, TencentLocationListener listener) {
                return error;
            }
        };
        source.activate(location -> { });
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void eachFailureCodeShowsItsMessage() {
        gps.setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        new TencentLocationSource(app).activate(location -> { });
        assertEquals("设备缺少使用腾讯定位服务需要的基本条件", ShadowToast.getTextOfLatestToast());
        assertEquals("manifest 中配置的 key 不正确", toastFor(new TencentLocationSource(app), 2));
        assertEquals("自动加载libtencentloc.so失败", toastFor(new TencentLocationSource(app), 3));
        assertEquals(3, ShadowToast.shownToastCount());
    }
}

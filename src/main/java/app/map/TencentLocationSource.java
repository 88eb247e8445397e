/*
 * Adapts the Tencent location SDK to the map SDK's LocationSource. activate starts updates with
 * this object as the SDK callback, and onLocationChanged turns each accepted fix into an
 * android.location.Location for the map's listener. deactivate stops updates and clears the
 * manager, request and listener. activate rebuilds the manager and request if a prior deactivate
 * cleared them, so the pair can be cycled.
 */
package app.map;

import android.content.Context;
import android.location.Location;
import android.widget.Toast;

import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;
import com.tencent.tencentmap.mapsdk.maps.LocationSource;

import kotlin.jvm.internal.Intrinsics;

public final class TencentLocationSource implements LocationSource, TencentLocationListener {
  public final Context context;
  /**
   * Set by activate and cleared by deactivate; fixes are forwarded only while it is non-null.
   */
  public OnLocationChangedListener listener;
  public TencentLocationManager locationManager;
  public TencentLocationRequest locationRequest;

  public TencentLocationSource(Context context) {
    Intrinsics.checkNotNullParameter(context, "context");
    this.context = context;
    this.locationManager = TencentLocationManager.getInstance(context);
    this.locationRequest = TencentLocationRequest.create();
  }

  @Override
  public void activate(OnLocationChangedListener listener) {
    Integer requestLocationUpdates;
    this.listener = listener;
    // Needed after deactivate, which nulls both the manager and the request.
    if (this.locationManager == null) {
      this.locationManager = TencentLocationManager.getInstance(this.context);
    }
    if (this.locationRequest == null) {
      this.locationRequest = TencentLocationRequest.create();
    }
    if (this.locationManager != null) {
      requestLocationUpdates = this.locationManager.requestLocationUpdates(this.locationRequest, this);
    } else {
      requestLocationUpdates = null;
    }
    // Result codes 1, 2 and 3 each show a short toast naming the failure. Any other code, or a
    // null result, shows nothing.
    if (requestLocationUpdates != null && requestLocationUpdates.intValue() == 1) {
      Toast.makeText(this.context, "设备缺少使用腾讯定位服务需要的基本条件", Toast.LENGTH_SHORT).show();
    } else if (requestLocationUpdates != null && requestLocationUpdates.intValue() == 2) {
      Toast.makeText(this.context, "manifest 中配置的 key 不正确", Toast.LENGTH_SHORT).show();
    } else if (requestLocationUpdates != null && requestLocationUpdates.intValue() == 3) {
      Toast.makeText(this.context, "自动加载libtencentloc.so失败", Toast.LENGTH_SHORT).show();
    }
  }

  @Override
  public void deactivate() {
    if (this.locationManager != null) {
      this.locationManager.removeUpdates(this);
    }
    // Clearing the listener keeps any callback that still arrives after removeUpdates from
    // reaching the map.
    this.locationManager = null;
    this.locationRequest = null;
    this.listener = null;
  }

  @Override
  public void onLocationChanged(TencentLocation tencentLocation, int error, String reason) {
    Intrinsics.checkNotNullParameter(tencentLocation, "tencentLocation");
    // A fix at exactly latitude 0 and longitude 0 is dropped before the error code is even
    // checked.
    if (tencentLocation.getLatitude() == 0.0d && tencentLocation.getLongitude() == 0.0d) {
      return;
    }
    // Forwards only when the error code is 0 and a listener is attached. Accuracy is copied, the
    // SDK's direction becomes a float bearing, and altitude and time are left unset.
    if (error == 0 && this.listener != null) {
      Location location = new Location(tencentLocation.getProvider());
      location.setLatitude(tencentLocation.getLatitude());
      location.setLongitude(tencentLocation.getLongitude());
      location.setAccuracy(tencentLocation.getAccuracy());
      location.setBearing((float) tencentLocation.getDirection());
      this.listener.onLocationChanged(location);
    }
  }

  /**
   * Status changes are ignored.
   */
  @Override
  public void onStatusUpdate(String name, int status, String description) {
  }
}

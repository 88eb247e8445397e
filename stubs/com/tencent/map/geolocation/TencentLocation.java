// Stand-in for Tencent location's TencentLocation (com.tencent.map.geolocation): one location fix.
package com.tencent.map.geolocation;

public interface TencentLocation {

    String getProvider();

    double getLatitude();

    double getLongitude();

    float getAccuracy();

    /** The direction of travel, in degrees. */
    double getDirection();
}

// Stand-in for Tencent location's TencentLocationRequest (com.tencent.map.geolocation): how often
// location updates are wanted.
package com.tencent.map.geolocation;

public final class TencentLocationRequest {
    final long intervalMillis;

    private TencentLocationRequest(long intervalMillis) {
        this.intervalMillis = intervalMillis;
    }

    public static TencentLocationRequest create() {
        return new TencentLocationRequest(5000);
    }
}

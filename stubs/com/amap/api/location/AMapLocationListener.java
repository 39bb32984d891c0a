// Stands in for the AMap location SDK's listener (see AMapLocationClient): hears each fix or failure.
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}

// Stands in for the AMap location SDK (com.amap.api.location), the phone's location service, which can't be had
// here (no device, no AMap server). A client reports the location of the setting torvavex.location,
// "latitude,longitude,province,city,cityCode,adCode[,district[,address]]", to its listener on the main thread; with
// the setting unset it reports the SDK's failure, error 12 (no location permission or service).
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    public static final String SETTING = "torvavex.location";
    /** The last fix any client got, as the SDK keeps it. */
    private static AMapLocation lastKnown;

    private final Handler main = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private boolean started;

    public AMapLocationClient(Context context) {
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        started = true;
        main.post(this::report);
    }

    public void stopLocation() {
        started = false;
        main.removeCallbacksAndMessages(null);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    public AMapLocation getLastKnownLocation() {
        return lastKnown;
    }

    private void report() {
        if (!started) return;
        if (option.isOnceLocation()) started = false; else main.postDelayed(this::report, 2000);
        AMapLocation fix = locate(System.getProperty(SETTING), option.isNeedAddress());
        if (fix.errorCode == AMapLocation.LOCATION_SUCCESS) lastKnown = fix;
        if (listener != null) listener.onLocationChanged(fix);
    }

    private static AMapLocation locate(String setting, boolean needAddress) {
        AMapLocation fix = new AMapLocation("lbs");
        if (setting == null || setting.trim().isEmpty()) {
            fix.errorCode = 12;
            fix.errorInfo = "定位失败：无定位权限或位置服务未开启";
            return fix;
        }
        String[] part = setting.split(",", -1);
        fix.setLatitude(Double.parseDouble(part[0].trim()));
        fix.setLongitude(Double.parseDouble(part[1].trim()));
        if (needAddress) {
            fix.province = part[2].trim();
            fix.city = part[3].trim();
            fix.cityCode = part[4].trim();
            fix.adCode = part[5].trim();
            fix.district = part.length > 6 ? part[6].trim() : "";
            fix.address = part.length > 7 ? part[7].trim() : "";
        }
        return fix;
    }
}

// Stand-in for the AMap location SDK's AMapLocationClient: startLocation() reports, through the
// main Looper, one network fix (error code 0) at the position that system properties give:
// xi6666.location.lat / .lng (default 30.2741 / 120.1551, Hangzhou), xi6666.location.province
// (浙江省), xi6666.location.city (杭州市), xi6666.location.address (浙江省杭州市). The address parts
// come only when the option asks for them; district, street and codes stay empty. A fix still
// pending when stopLocation() or onDestroy() is called is not reported.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;

    public AMapLocationClient(Context context) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void stopLocation() {
        handler.removeCallbacksAndMessages(null);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    public void startLocation() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                AMapLocation location = new AMapLocation("lbs");
                location.errorCode = 0;
                location.locationType = 5; // a Wi-Fi (network) fix
                location.setLatitude(Double.parseDouble(System.getProperty("xi6666.location.lat", "30.2741")));
                location.setLongitude(Double.parseDouble(System.getProperty("xi6666.location.lng", "120.1551")));
                location.setAccuracy(40f);
                location.setTime(System.currentTimeMillis());
                if (option.needAddress) {
                    location.address = System.getProperty("xi6666.location.address", "浙江省杭州市");
                    location.country = "中国";
                    location.province = System.getProperty("xi6666.location.province", "浙江省");
                    location.city = System.getProperty("xi6666.location.city", "杭州市");
                }
                listener.onLocationChanged(location);
            }
        });
    }
}

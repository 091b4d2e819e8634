// Stand-in for the Baidu location SDK's LocationClient: start() reports, through the main Looper,
// a network fix (locType 161) at the position that system properties give:
// xi6666.location.lat / .lng (default 30.2741 / 120.1551, Hangzhou), xi6666.location.province
// (浙江省), xi6666.location.city (杭州市), xi6666.location.address (浙江省杭州市). The address
// parts come only with addrType "all" (the city code stays empty); a scan span of 1000 ms or more
// repeats the fix until stop().
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {

    private final List<BDLocationListener> listeners = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            BDLocation location = new BDLocation();
            location.locType = BDLocation.TypeNetWorkLocation;
            location.latitude = Double.parseDouble(System.getProperty("xi6666.location.lat", "30.2741"));
            location.longitude = Double.parseDouble(System.getProperty("xi6666.location.lng", "120.1551"));
            location.radius = 40f;
            if ("all".equals(option.addrType)) {
                location.addrStr = System.getProperty("xi6666.location.address", "浙江省杭州市");
                location.province = System.getProperty("xi6666.location.province", "浙江省");
                location.city = System.getProperty("xi6666.location.city", "杭州市");
                location.cityCode = "";
            }
            for (BDLocationListener listener : listeners) {
                listener.onReceiveLocation(location);
            }
            if (started && option.scanSpan >= 1000) {
                handler.postDelayed(this, option.scanSpan);
            }
        }
    };

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public boolean isStarted() {
        return started;
    }

    public void start() {
        started = true;
        handler.post(report);
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(report);
    }
}

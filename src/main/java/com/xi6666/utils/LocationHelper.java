/*
 * Wraps a Baidu LocationClient with a 3000 ms scan span. requestLocation stores a Handler and
 * starts the client. Each network or GPS fix is turned into a JSON-style string and sent to that
 * Handler as a message with what set to 6. Other location types are logged and dropped.
 * stopLocating stops the client and clears the Handler, so later fixes are logged but not
 * delivered.
 */
package com.xi6666.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.growingio.android.sdk.agent.VdsAgent;

import java.math.BigDecimal;

public class LocationHelper {

    private String tag = "Location";
    private LocationClient client;
    private LocationClientOption options;
    /**
     * Set by requestLocation and cleared by stopLocating. While it is null, accepted fixes are
     * read but nothing is sent.
     */
    private Handler handler;

    public LocationHelper(Context context) {
        client = new LocationClient(context);
        client.registerLocationListener(new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                VdsAgent.onReceiveLocation(this, bdLocation);
                if (bdLocation == null) return;
                int errorCode = bdLocation.getLocType();

                Log.w(tag, "Location type = " + errorCode);

                // Only network and GPS fixes pass; any other type, including error codes, returns
                // after its type is logged.
                if (errorCode != BDLocation.TypeNetWorkLocation && errorCode != BDLocation.TypeGpsLocation)
                    return;

                double vLatitude = bdLocation.getLatitude();
                double vLongitude = bdLocation.getLongitude();
                String vAddress = bdLocation.getAddrStr();
                String vCity = bdLocation.getCity();

                // -1 means the fix has no radius. Otherwise the radius is rounded half-up to two
                // decimals, so 30.126 becomes 30.13.
                float vRadius = -1;
                if (bdLocation.hasRadius()) {
                    vRadius = bdLocation.getRadius();
                    vRadius = new BigDecimal(vRadius).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
                }

                if (handler != null) {
                    StringBuffer sb = new StringBuffer();
                    // Every value, numbers included, is written as a JSON string. locType reads
                    // 网络定位 for a network fix and GPS定位 for GPS, and a null address or city appears
                    // as the text null.
                    sb.append("{\"locType\":\"").append(errorCode == BDLocation.TypeNetWorkLocation ? "网络定位" : "GPS定位").append("\",");
                    sb.append("\"latitude\":\"").append(vLatitude).append("\",");
                    sb.append("\"longitude\":\"").append(vLongitude).append("\",");
                    sb.append("\"radius\":\"").append(vRadius).append("\",");
                    sb.append("\"address\":\"").append(vAddress).append("\",");
                    sb.append("\"city\":\"").append(vCity).append("\"}");
                    Message msg = handler.obtainMessage();
                    // Receivers pick this result out by what == 6.
                    msg.what = 6;
                    msg.obj = sb.toString();
                    Log.d(tag, "定位结果 => " + sb.toString());
                    handler.sendMessage(msg);
                }
            }
        });
        options = new LocationClientOption();
        // all asks for address details so that getAddrStr and getCity can return values.
        options.setAddrType("all");
        options.setOpenGps(true);
        // bd09ll gives latitude and longitude in Baidu's coordinate system.
        options.setCoorType("bd09ll");
        // Turns off cached fixes, and GPS is switched on above.
        options.disableCache(true);
        // The client reports repeatedly at this 3000 ms interval until it is stopped, rather than
        // once.
        options.setScanSpan(3000);
        client.setLocOption(options);
    }


    /**
     * 开启定位
     */
    private void startLocating() {
        // An already running client is not started again; only a log line is written.
        if (client.isStarted()) {
            Log.w(tag, "定位服务 正在运行");
        } else {
            Log.d(tag, "开启定位");
            client.start();
        }
    }

    /**
     * 请求定位
     */
    public void requestLocation(Handler handler) {
        // The handler is replaced even if the client is already running, so the latest caller
        // receives the following fixes.
        this.handler = handler;
        startLocating();
    }

    /**
     * 是否开启定位服务了
     * @return 是否开启了定位服务
     */
    public boolean isStarted(){
    	return client.isStarted();
    }
    
    /**
     * 停止定位
     */
    public void stopLocating() {
        Log.d(tag, "定位服务 关闭");
        client.stop();
        // Clearing the handler after stopping means a callback that arrives late sends no message.
        this.handler = null;
    }

}

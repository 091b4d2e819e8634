/*
 * Wraps the Baidu LocationClient for one-shot positioning. start stores a Handler and starts the
 * client; the listener registered in the constructor turns each result into a Message for that
 * Handler and then stops the client, and stop also clears the Handler. Only network and GPS
 * results produce a what=6 message whose obj is a JSON-style string, and locType 505 produces a
 * what=7 "noData" message; other types send nothing. Results arriving after stop find a null
 * Handler and are dropped.
 */
package com.xi6666.common;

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

/**
 * 百度地图定位服务封装器，该类是封装一些百度定位服务相关的一些常见逻辑
 * 通过该辅助类，调用比较简洁明了，接口友好
 */
public class LocationHelper {

    private String TAG = "LocationService";

    private LocationClient locationClient;

    private LocationClientOption locationOption;     //声明LocationClientOption对象

    /**
     * Set by start and cleared by stop; both send branches check it for null first.
     */
    private Handler handler;                         //用于接收到位置信息后向其他页面发送

    /**
     * @param context 上下文对象
     */
    public LocationHelper(Context context) {
        locationClient = new LocationClient(context);
        //注册监听函数
        locationClient.registerLocationListener(new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {  //定位结果回调
                // Passes the callback to the GrowingIO agent before any filtering.
                VdsAgent.onReceiveLocation(this, location);
                if (location != null) {
                    // 定位类型，BDLocation类的属性
                    int locType = location.getLocType();
                    Log.w(TAG, "Location type = " + locType);

                    //根据Location Type抛弃不需要的定位结果
                    if (locType == BDLocation.TypeNetWorkLocation || locType == BDLocation.TypeGpsLocation) {
                        double latitude = location.getLatitude();
                        double longitude = location.getLongitude();
                        String address = location.getAddrStr();
                        String city = location.getCity();
                        String province = location.getProvince();
                        String cityCode = location.getCityCode();
                        // Stays -1.0 when the result carries no radius, so the radius field reads
                        // -1.0 in that case.
                        float accuracy = -1.0F;
                        if (location.hasRadius()) {
                            accuracy = location.getRadius();
                            //设置精度，格式化double类型数据，setScale(int,int)作用是返回一个BigDecimal，newScale的值：保留几位小数，第二个参数是取舍方法即四舍五入
                            BigDecimal b = new BigDecimal(accuracy);
                            //四舍五入保留两位小数
                            accuracy = b.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
                        }
                        if (handler != null) {
                            StringBuffer sb = new StringBuffer();
                            // Any locType other than 161 that reached this branch gets the GPS
                            // label.
                            sb.append("{\"locType\":\"").append(locType == 161 ? "网络定位" : "GPS定位").append("\",");
                            sb.append("\"latitude\":\"").append(latitude).append("\",");
                            sb.append("\"longitude\":\"").append(longitude).append("\",");
                            sb.append("\"radius\":\"").append(accuracy).append("\",");
                            // A null String appends as the text null, so a missing address or city
                            // shows up that way in the message.
                            sb.append("\"address\":\"").append(address).append("\",");
                            sb.append("\"city\":\"").append(city).append("\",");
                            sb.append("\"cityCode\":\"").append(cityCode).append("\",");
                            sb.append("\"province\":\"").append(province).append("\"}");
                            //将该字符串打包成Message对象传送给指定页面
                            Message msg = handler.obtainMessage();
                            // Receivers tell a located result (6) from the no-data case (7) by
                            // msg.what.
                            msg.what = 6;    // 位置信息标识
                            msg.obj = sb.toString();    // 将封装后的定位信息放在message对象的obj属性中
                            Log.d(TAG, "定位结果------------> " + sb.toString());
                            handler.sendMessage(msg);
                        }
                    }
                    // Checked independently of the branch above, and the null check keeps it from
                    // sending after stop.
                    if (locType == 505 && handler != null) {
                        Log.d(TAG, "nodata");
                        Message msg = handler.obtainMessage();
                        msg.what = 7;
                        msg.obj = "noData";
                        handler.sendMessage(msg);
                    }
                    //一次定位完成后停止定位
                    if (isStarted()) stop();
                }
            }
        });

        //配置定位服务
        locationOption = new LocationClientOption();
        // Configuration applied once: full address, GPS on, bd09ll coordinates as Baidu maps
        // expect, and caching disabled.
        locationOption.setAddrType("all");
        locationOption.setOpenGps(true);     //是否打开GPS
        locationOption.setCoorType("bd09ll");    //设置返回值的坐标类型，百度地图使用bd09ll的坐标系
        locationOption.disableCache(true);//是否支持缓存
        locationClient.setLocOption(locationOption);
    }

    //开启定位功能
    private void startLocation() {
        // Calling start again while running only logs a warning; the Handler passed that time
        // still replaces the earlier one.
        if (locationClient.isStarted()) {
            Log.w(TAG, "定位服务--->正在运行");
        } else {
            Log.d(TAG, "--->开启定位");
            locationClient.start();    //调用该方法就开始定位
        }
    }

    //开始定位操作
    public void start(Handler handler) {
        // The Handler is stored before the client starts so the first callback already has
        // somewhere to send.
        this.handler = handler;
        startLocation();
    }

    //判断定位功能是否开启
    public boolean isStarted() {
        return locationClient.isStarted();
    }

    //停止定位功能
    public void stop() {
        Log.d(TAG, "--->定位服务 关闭");
        locationClient.stop();
        handler = null;
    }
}

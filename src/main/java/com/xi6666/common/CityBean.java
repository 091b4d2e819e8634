/*
 * Stores the last known location as strings in app preferences through static setters and getters,
 * one key per field: lng, lat, city, address, province and regionid. Each call goes through
 * BaseApplication's application context, so the class holds no state of its own. Readers use
 * PrefsUtils.getString2, so what an unset key returns depends on that helper.
 */
package com.xi6666.common;

import com.xi6666.utils.PrefsUtils;
import com.xi6666.app.BaseApplication;

/**
 * 定位Bean
 */
public class CityBean {

    public static void setLng(String lng) {
        PrefsUtils.putString(BaseApplication.getContext().getApplicationContext(), "lng", lng);
    }

    public static void setLat(String lat) {
        PrefsUtils.putString(BaseApplication.getContext().getApplicationContext(), "lat", lat);
    }

    public static void setCity(String city) {
        PrefsUtils.putString(BaseApplication.getContext().getApplicationContext(), "city", city);
    }

    public static void setAddress(String address) {
        PrefsUtils.putString(BaseApplication.getContext().getApplicationContext(), "address", address);
    }

    public static void setProvince(String province) {
        PrefsUtils.putString(BaseApplication.getContext().getApplicationContext(), "province", province);
    }

    public static void setRegionId(String regionId) {
        // The key is lower-case regionid; getRegionId must read the same spelling.
        PrefsUtils.putString(BaseApplication.getContext().getApplicationContext(), "regionid", regionId);
    }

    public static String getLng() {
        return PrefsUtils.getString2(BaseApplication.getContext().getApplicationContext(), "lng");
    }

    public static String getLat() {
        return PrefsUtils.getString2(BaseApplication.getContext().getApplicationContext(), "lat");
    }

    public static String getCity() {
        return PrefsUtils.getString2(BaseApplication.getContext().getApplicationContext(), "city");
    }

    public static String getAddress() {
        return PrefsUtils.getString2(BaseApplication.getContext().getApplicationContext(), "address");
    }

    public static String getProvince() {
        return PrefsUtils.getString2(BaseApplication.getContext().getApplicationContext(), "province");
    }

    public static String getRegionId() {
        return PrefsUtils.getString2(BaseApplication.getContext().getApplicationContext(), "regionid");
    }
}

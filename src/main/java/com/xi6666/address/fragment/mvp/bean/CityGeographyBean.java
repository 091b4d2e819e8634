/*
 * Holds a city name with its coordinate strings, and a static list shared by all callers for
 * lookup by name.
 */
package com.xi6666.address.fragment.mvp.bean;

import android.text.TextUtils;

import java.util.List;

public class CityGeographyBean {
    public String name;
    public List<String> geoCoord;

 private static List<CityGeographyBean> mCityGeographyBean;

    public static List<CityGeographyBean> getInstance(){
        return  mCityGeographyBean;
    }

    /**
     * Scans the shared list and returns the coordinates of the first entry whose name matches, or
     * null if none does.
     */
    public static List<String> getLocation(String name){
        for (CityGeographyBean geographyBean :getInstance()) {

            if (TextUtils.equals(geographyBean.name,name)) {
                return  geographyBean.geoCoord;
            }

        }
        return  null;
    }

}

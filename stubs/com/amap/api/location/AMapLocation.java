// Stand-in for the AMap location SDK's AMapLocation: one fix as the AMapLocationClient stand-in
// reports it (a Location, as in the SDK).
package com.amap.api.location;

import android.location.Location;

/**
 * These fields are package-private and have no setters here, while the SDK's AMapLocation offers
 * public setters such as setCity and setErrorCode.
 */
public class AMapLocation extends Location {

    int errorCode;
    int locationType;
    String address = "";
    String country = "";
    String province = "";
    String city = "";
    String district = "";
    String street = "";
    String streetNum = "";
    String cityCode = "";
    String adCode = "";

    public AMapLocation(String provider) {
        super(provider);
    }

    public int getErrorCode() {
        return errorCode;
    }

    public int getLocationType() {
        return locationType;
    }

    public String getAddress() {
        return address;
    }

    public String getCountry() {
        return country;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getStreet() {
        return street;
    }

    public String getStreetNum() {
        return streetNum;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getAdCode() {
        return adCode;
    }
}

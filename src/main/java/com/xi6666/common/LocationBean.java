package com.xi6666.common;

/**
 * One location fix, read from the JSON that LocationHelper sends (every value a string).
 */
public class LocationBean {

    private String latitude;
    private String longitude;
    private String address;
    private String city;
    private String province;

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getAddress() {
        return address;
    }

    public String getCity() {
        return city;
    }

    public String getProvince() {
        return province;
    }
}

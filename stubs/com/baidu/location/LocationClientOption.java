// Stand-in for the Baidu location SDK's LocationClientOption: the settings the app gives its
// LocationClient. The stand-in knows one coordinate system, so the coordinate type changes nothing.
package com.baidu.location;

public class LocationClientOption {

    String addrType;
    boolean openGps;
    String coorType;
    boolean cacheDisabled;
    int scanSpan;

    public void setAddrType(String addrType) {
        this.addrType = addrType;
    }

    public void setOpenGps(boolean openGps) {
        this.openGps = openGps;
    }

    public void setCoorType(String coorType) {
        this.coorType = coorType;
    }

    public void disableCache(boolean disable) {
        this.cacheDisabled = disable;
    }

    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }
}

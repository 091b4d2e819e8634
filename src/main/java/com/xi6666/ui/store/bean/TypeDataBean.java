/*
 * Holds the store list's filters as plain strings, each null until its setter runs, with one
 * getter and setter per field. Nothing here checks, converts or defaults a value, so callers get
 * back exactly what was stored.
 */
package com.xi6666.ui.store.bean;

/**
 * The filters of the store list: where, sort order, keyword, district and service type.
 */
public class TypeDataBean {
    private String city;
    /**
     * lat and lng are kept as strings, so nothing parses or range-checks them here.
     */
    private String lat;
    private String lng;
    private String order_by;
    private String keyword;
    private String district;
    private String service_cate_id;

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getOrder_by() {
        return order_by;
    }

    public void setOrder_by(String order_by) {
        this.order_by = order_by;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getService_cate_id() {
        return service_cate_id;
    }

    public void setService_cate_id(String service_cate_id) {
        this.service_cate_id = service_cate_id;
    }
}

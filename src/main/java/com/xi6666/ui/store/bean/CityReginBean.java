/*
 * Holds a response made of a list of region entries next to info, success and version fields, with
 * no logic beyond getters and setters. Each region entry keeps its ids, names and type as strings
 * stored exactly as set, so any numeric use is left to callers.
 */
package com.xi6666.ui.store.bean;

import java.util.List;

public class CityReginBean {

    /**
     * Stored and returned as the same list reference with no copy, and null until setData is
     * called.
     */
    private List<DataBean> data;
    private String info;
    private boolean success;
    private String version;

    public List<DataBean> getData() {
        return data;
    }

    public String getInfo() {
        return info;
    }

    public String getVersion() {
        return version;
    }

    /**
     * Reads false until setSuccess(true) is called, so an object that was never filled reports as
     * unsuccessful.
     */
    public boolean isSuccess() {
        return success;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public static class DataBean {

        private String area_name;
        /**
         * parent_id and region_id are both plain strings; nothing here links entries to each other
         * through them.
         */
        private String parent_id;
        private String region_id;
        private String region_name;
        private String region_type;

        public String getArea_name() {
            return area_name;
        }

        public String getParent_id() {
            return parent_id;
        }

        public String getRegion_id() {
            return region_id;
        }

        public String getRegion_name() {
            return region_name;
        }

        public String getRegion_type() {
            return region_type;
        }

        public void setArea_name(String area_name) {
            this.area_name = area_name;
        }

        public void setParent_id(String parent_id) {
            this.parent_id = parent_id;
        }

        public void setRegion_id(String region_id) {
            this.region_id = region_id;
        }

        public void setRegion_name(String region_name) {
            this.region_name = region_name;
        }

        public void setRegion_type(String region_type) {
            this.region_type = region_type;
        }
    }
}

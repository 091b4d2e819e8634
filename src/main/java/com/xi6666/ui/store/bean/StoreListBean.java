/*
 * Holds one store-list response: a top-level result with info, a success flag and a version, plus
 * a list of per-store entries in data. Each DataBean entry carries a shop's location, contact
 * details, hours and one service with its price and score. Each entry also has its own list of
 * service categories, and each category is a ServiceCateListBean holding one name. The classes
 * only store and return values and never validate, convert or copy them, so any checks or parsing
 * fall to the reader. StoreListRepository returns this type from both its store-list call and its
 * nearby-stores call.
 */
package com.xi6666.ui.store.bean;

import java.util.List;

public class StoreListBean {

    /**
     * info is a plain String beside the success flag; nothing here ties the two together, so
     * callers read each on its own.
     */
    private String info;
    /**
     * A primitive boolean, so it reads false when never set, which looks the same as an explicit
     * false.
     */
    private boolean success;
    private String version;
    /**
     * Null until setData is called; an unset list is not replaced by an empty one, so callers
     * check for null before iterating.
     */
    private List<DataBean> data;

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public List<DataBean> getData() {
        // Hands back the stored list itself, not a copy, so a caller that adds or removes entries
        // changes what every other reader of this bean sees.
        return data;
    }

    public void setData(List<DataBean> data) {
        // Keeps the caller's list reference as given, so later changes to that list show through
        // here.
        this.data = data;
    }

    /**
     * One store row; every field except has_go is a String or a List and reads null when never
     * set.
     */
    public static class DataBean {

        private String city_name;
        private String province_name;
        private String service_cate_id;
        private String service_id;
        private String service_name;
        /**
         * service_price, service_score and distance are kept as String, so any arithmetic or
         * sorting by value needs the caller to parse them and to handle null or non-numeric text.
         */
        private String service_price;
        private String service_score;
        private String shop_address;
        private String shop_banner;
        private String shop_city;
        /**
         * Opening and closing times are separate Strings with no check on their format or their
         * order.
         */
        private String shop_closetime;
        private String shop_district;
        private String shop_district_name;
        private String shop_name;
        private String shop_opentime;
        private String shop_province;
        private String shop_tel;
        private String store_id;
        private String user_id;
        /**
         * The only primitive field in the row: it reads 0 when never set, so a 0 can't be told
         * apart from a missing value.
         */
        private int has_go;
        private String sum;
        /**
         * shop_open_info sits beside shop_opentime and shop_closetime, but nothing here derives
         * one from the others, so they can disagree.
         */
        private String shop_open_info;
        private String distance;
        /**
         * Null until set, like data above; each element holds just one category name.
         */
        private List<ServiceCateListBean> service_cate_list;

        public String getCity_name() {
            return city_name;
        }

        public void setCity_name(String city_name) {
            this.city_name = city_name;
        }

        public String getProvince_name() {
            return province_name;
        }

        public void setProvince_name(String province_name) {
            this.province_name = province_name;
        }

        public String getService_cate_id() {
            return service_cate_id;
        }

        public void setService_cate_id(String service_cate_id) {
            this.service_cate_id = service_cate_id;
        }

        public String getService_id() {
            return service_id;
        }

        public void setService_id(String service_id) {
            this.service_id = service_id;
        }

        public String getService_name() {
            return service_name;
        }

        public void setService_name(String service_name) {
            this.service_name = service_name;
        }

        public String getService_price() {
            return service_price;
        }

        public void setService_price(String service_price) {
            this.service_price = service_price;
        }

        public String getService_score() {
            return service_score;
        }

        public void setService_score(String service_score) {
            this.service_score = service_score;
        }

        public String getShop_address() {
            return shop_address;
        }

        public void setShop_address(String shop_address) {
            this.shop_address = shop_address;
        }

        public String getShop_banner() {
            return shop_banner;
        }

        public void setShop_banner(String shop_banner) {
            this.shop_banner = shop_banner;
        }

        public String getShop_city() {
            return shop_city;
        }

        public void setShop_city(String shop_city) {
            this.shop_city = shop_city;
        }

        public String getShop_closetime() {
            return shop_closetime;
        }

        public void setShop_closetime(String shop_closetime) {
            this.shop_closetime = shop_closetime;
        }

        public String getShop_district() {
            return shop_district;
        }

        public void setShop_district(String shop_district) {
            this.shop_district = shop_district;
        }

        public String getShop_district_name() {
            return shop_district_name;
        }

        public void setShop_district_name(String shop_district_name) {
            this.shop_district_name = shop_district_name;
        }

        public String getShop_name() {
            return shop_name;
        }

        public void setShop_name(String shop_name) {
            this.shop_name = shop_name;
        }

        public String getShop_opentime() {
            return shop_opentime;
        }

        public void setShop_opentime(String shop_opentime) {
            this.shop_opentime = shop_opentime;
        }

        public String getShop_province() {
            return shop_province;
        }

        public void setShop_province(String shop_province) {
            this.shop_province = shop_province;
        }

        public String getShop_tel() {
            return shop_tel;
        }

        public void setShop_tel(String shop_tel) {
            this.shop_tel = shop_tel;
        }

        public String getStore_id() {
            return store_id;
        }

        public void setStore_id(String store_id) {
            this.store_id = store_id;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public int getHas_go() {
            return has_go;
        }

        public void setHas_go(int has_go) {
            this.has_go = has_go;
        }

        public String getSum() {
            return sum;
        }

        public void setSum(String sum) {
            this.sum = sum;
        }

        public String getShop_open_info() {
            return shop_open_info;
        }

        public void setShop_open_info(String shop_open_info) {
            this.shop_open_info = shop_open_info;
        }

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public List<ServiceCateListBean> getService_cate_list() {
            return service_cate_list;
        }

        public void setService_cate_list(List<ServiceCateListBean> service_cate_list) {
            this.service_cate_list = service_cate_list;
        }

        /**
         * Wraps a single cate_name so each service category is its own element of
         * service_cate_list.
         */
        public static class ServiceCateListBean {

            private String cate_name;

            public String getCate_name() {
                return cate_name;
            }

            public void setCate_name(String cate_name) {
                this.cate_name = cate_name;
            }
        }
    }
}

/*
 * Plain data holder for a response with info, success and version values plus one nested DataBean.
 * There is no logic or validation: each setter stores what it is given and each getter returns it
 * unchanged, so every check on the values falls to the code that reads them.
 */
package com.xi6666.addoil.bean;

public class OilOrderInfoBean {
    /**
     * Stays null until setData is called, so readers must check it before calling DataBean
     * getters. A false success flag does not by itself clear this field.
     */
    private DataBean data;
    private String info;
    private boolean success;
    private String version;

    public DataBean getData() {
        return data;
    }

    public String getInfo() {
        return info;
    }

    public String getVersion() {
        return version;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setData(DataBean data) {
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

    /**
     * Flat record of values for one order. Only counpon_num is numeric; every other field is a
     * String.
     */
    public static class DataBean {
        /**
         * The spelling counpon_num is kept in the field and in its getter and setter. Renaming any
         * one of them alone would break code that relies on the matching names. Never set, it
         * reads 0.
         */
        private int counpon_num;
        private String coupon_id;
        private String coupon_name;
        private String coupon_price;
        /**
         * order_money, coupon_price and the package_* fields are kept as text. Any sum or
         * comparison on them needs parsing first, and that parsing must handle null as well as
         * text that is not a number.
         */
        private String order_money;
        private String order_support;
        private String package_amount;
        private String package_cash;
        private String package_info;
        private String package_return_number;
        private String package_support;
        /**
         * Every String field here reads null until its setter runs. Code that shows these values
         * directly should allow for that.
         */
        private String package_zhekou;

        public int getCounpon_num() {
            return counpon_num;
        }

        public String getCoupon_id() {
            return coupon_id;
        }

        public String getCoupon_name() {
            return coupon_name;
        }

        public String getCoupon_price() {
            return coupon_price;
        }

        public String getOrder_money() {
            return order_money;
        }

        public String getOrder_support() {
            return order_support;
        }

        public String getPackage_amount() {
            return package_amount;
        }

        public String getPackage_cash() {
            return package_cash;
        }

        public String getPackage_info() {
            return package_info;
        }

        public String getPackage_return_number() {
            return package_return_number;
        }

        public String getPackage_support() {
            return package_support;
        }

        public String getPackage_zhekou() {
            return package_zhekou;
        }

        public void setCounpon_num(int counpon_num) {
            this.counpon_num = counpon_num;
        }

        public void setCoupon_id(String coupon_id) {
            this.coupon_id = coupon_id;
        }

        public void setCoupon_name(String coupon_name) {
            this.coupon_name = coupon_name;
        }

        public void setCoupon_price(String coupon_price) {
            this.coupon_price = coupon_price;
        }

        public void setOrder_money(String order_money) {
            this.order_money = order_money;
        }

        public void setOrder_support(String order_support) {
            this.order_support = order_support;
        }

        public void setPackage_amount(String package_amount) {
            this.package_amount = package_amount;
        }

        public void setPackage_cash(String package_cash) {
            this.package_cash = package_cash;
        }

        public void setPackage_info(String package_info) {
            this.package_info = package_info;
        }

        public void setPackage_return_number(String package_return_number) {
            this.package_return_number = package_return_number;
        }

        public void setPackage_support(String package_support) {
            this.package_support = package_support;
        }

        public void setPackage_zhekou(String package_zhekou) {
            this.package_zhekou = package_zhekou;
        }
    }
}

/*
 * Plain data holder for a response with info, success and version values plus a list of DataBean
 * entries. It has no logic: each setter stores its argument as given and each getter returns it
 * unchanged.
 */
package com.xi6666.addoil.bean;

import java.util.List;

public class AddOilMoneyTypeBean {
    private String info;
    private boolean success;
    private String version;

    /**
     * Stays null until setData is called. getData returns this same list object, so a caller that
     * changes it changes the bean's contents.
     */
    private List<AddOilMoneyTypeBean.DataBean> data;

    public List<AddOilMoneyTypeBean.DataBean> getData() {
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

    public void setData(List<AddOilMoneyTypeBean.DataBean> data) {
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
     * One entry of the data list. The int fields read 0 and the String fields read null when they
     * were never set, so a 0 flag cannot be told apart from a missing one.
     */
    public static class DataBean {
        private String info;
        private int is_default;
        private int is_limit;
        private int is_usable;
        private int limit_money;
        /**
         * This value is held as text rather than as a number, so any arithmetic on it needs
         * parsing first.
         */
        private String package_amount;
        public String getInfo() {
            return info;
        }

        public int getIs_default() {
            return is_default;
        }

        public int getIs_limit() {
            return is_limit;
        }

        public int getIs_usable() {
            return is_usable;
        }

        public int getLimit_money() {
            return limit_money;
        }

        public String getPackage_amount() {
            return package_amount;
        }

        public void setInfo(String info) {
            this.info = info;
        }

        public void setIs_default(int is_default) {
            this.is_default = is_default;
        }

        public void setIs_limit(int is_limit) {
            this.is_limit = is_limit;
        }

        public void setIs_usable(int is_usable) {
            this.is_usable = is_usable;
        }

        public void setLimit_money(int limit_money) {
            this.limit_money = limit_money;
        }

        public void setPackage_amount(String package_amount) {
            this.package_amount = package_amount;
        }
    }
}

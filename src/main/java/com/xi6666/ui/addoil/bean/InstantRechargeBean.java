/*
 * Holds the instant-recharge response: a success flag, an info message the presenter shows as a
 * toast when success is false, a version string and the list of recharge entries. Each DataBean
 * entry carries an amount, a label text and integer flags, exposed through plain getters and
 * setters. The activity appends one DataBean of its own to this list as a custom-amount slot. It
 * also rewrites is_default on taps, using it as the selection marker.
 */
package com.xi6666.ui.addoil.bean;

import java.util.List;

public class InstantRechargeBean {

    private boolean success;
    private String version;
    private String info;
    private List<DataBean> data;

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

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Amount in whole units. The activity sends it as the money extra to the pay screen for
         * the selected entry, and overwrites it for the custom slot with the amount chosen in the
         * dialog.
         */
        private int package_amount;
        /**
         * Label text. For the custom slot the activity fills it with a sale-price line computed
         * from the chosen amount.
         */
        private String discount_info;

        public String getDiscount_info() {
            return discount_info;
        }

        public void setDiscount_info(String discount_info) {
            this.discount_info = discount_info;
        }

        private String info;
        private int is_limit;
        private int limit_money;
        /**
         * The activity's tap and event handlers set it to 1 for the selected entry and 0 for the
         * rest. showLoading opens payment for the entries that hold 1.
         */
        private int is_default;
        private int is_usable;

        public int getPackage_amount() {
            return package_amount;
        }

        public void setPackage_amount(int package_amount) {
            this.package_amount = package_amount;
        }

        public String getInfo() {
            return info;
        }

        public void setInfo(String info) {
            this.info = info;
        }

        public int getIs_limit() {
            return is_limit;
        }

        public void setIs_limit(int is_limit) {
            this.is_limit = is_limit;
        }

        public int getLimit_money() {
            return limit_money;
        }

        public void setLimit_money(int limit_money) {
            this.limit_money = limit_money;
        }

        public int getIs_default() {
            return is_default;
        }

        public void setIs_default(int is_default) {
            this.is_default = is_default;
        }

        public int getIs_usable() {
            return is_usable;
        }

        public void setIs_usable(int is_usable) {
            this.is_usable = is_usable;
        }
    }
}

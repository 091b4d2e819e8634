/*
 * Holds a response whose data part carries one int flag and two money amounts, alongside info,
 * success and version. The amounts are strings stored as given, so any arithmetic between them
 * happens outside this class.
 */
package com.xi6666.ui.store.bean;

public class RandomReductionBean {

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

    public static class DataBean {

        /**
         * An int that is 0 when unset; this class attaches no meaning to its values.
         */
        private int is_dk;
        /**
         * minus_money and order_money are independent strings; setting one never changes the
         * other.
         */
        private String minus_money;
        private String order_money;

        public int getIs_dk() {
            return is_dk;
        }

        public String getMinus_money() {
            return minus_money;
        }

        public String getOrder_money() {
            return order_money;
        }

        public void setIs_dk(int is_dk) {
            this.is_dk = is_dk;
        }

        public void setMinus_money(String minus_money) {
            this.minus_money = minus_money;
        }

        public void setOrder_money(String order_money) {
            this.order_money = order_money;
        }
    }
}

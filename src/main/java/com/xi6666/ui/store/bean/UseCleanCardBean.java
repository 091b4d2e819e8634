/*
 * Holds one wash-card response: info, a success flag and a version at the top level, plus a single
 * DataBean with the card's id, amounts, remark, a used flag and a next-use time. Values are only
 * stored and returned, with no checks or conversion.
 */
package com.xi6666.ui.store.bean;

public class UseCleanCardBean {

    /**
     * A single object rather than a list; it stays null until setData is called, so callers check
     * it before reading card fields.
     */
    private DataBean data;
    private String info;
    private boolean success;
    private String version;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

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

    public static class DataBean {

        /**
         * can_use_money and washcard_cash_amount are Strings, so comparing or adding them needs
         * parsing by the caller, including handling null.
         */
        private String can_use_money;
        /**
         * is_used and washcard_next_used_time are primitive ints and read 0 when never set, while
         * the String fields read null.
         */
        private int is_used;
        private String washcard_cash_amount;
        private String washcard_id;
        private int washcard_next_used_time;
        private String washcard_remark;

        public String getCan_use_money() {
            return can_use_money;
        }

        public void setCan_use_money(String can_use_money) {
            this.can_use_money = can_use_money;
        }

        public int getIs_used() {
            return is_used;
        }

        public void setIs_used(int is_used) {
            this.is_used = is_used;
        }

        public String getWashcard_cash_amount() {
            return washcard_cash_amount;
        }

        public void setWashcard_cash_amount(String washcard_cash_amount) {
            this.washcard_cash_amount = washcard_cash_amount;
        }

        public String getWashcard_id() {
            return washcard_id;
        }

        public void setWashcard_id(String washcard_id) {
            this.washcard_id = washcard_id;
        }

        public int getWashcard_next_used_time() {
            return washcard_next_used_time;
        }

        public void setWashcard_next_used_time(int washcard_next_used_time) {
            this.washcard_next_used_time = washcard_next_used_time;
        }

        public String getWashcard_remark() {
            return washcard_remark;
        }

        public void setWashcard_remark(String washcard_remark) {
            this.washcard_remark = washcard_remark;
        }
    }
}

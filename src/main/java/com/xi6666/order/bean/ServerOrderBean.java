/*
 * Holds a list of service order rows together with a success flag, an info text and a count
 * string. Each row gives the service and the shop by id and name, and carries an amount, an order
 * status, a pay status, an image and an order_sn, all as Strings. No logic runs here: setters
 * replace fields as given and getters return them unchanged.
 */
package com.xi6666.order.bean;

import java.util.List;

public class ServerOrderBean {

    private boolean success;
    private String info;
    /**
     * Kept as a String, not an int, so it must be parsed before use. Nothing here checks it
     * against getData().size().
     */
    private String count;
    /**
     * Null until setData runs. The setter stores the caller's list reference and the getter
     * returns that same list.
     */
    private List<DataBean> data;

    public boolean isSuccess() {
        return success;
    }

    public String getInfo() {
        return info;
    }

    public String getCount() {
        return count;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Has the same ten fields as WashOrderBean.DataBean but is a separate type, so a row of one
     * cannot be passed where the other is expected without copying.
     */
    public static class DataBean {

        private String service_id;
        private String shop_id;
        /**
         * Amount kept as text, so parse before summing. With +, "30.00" and "45.50" concatenate to
         * "30.0045.50"; once parsed they sum to 75.50.
         */
        private String order_amount;
        private String service_order_id;
        private String service_name;
        private String shop_name;
        /**
         * order_status and pay_status are independent text fields. This class neither ties one to
         * the other nor restricts their values.
         */
        private String order_status;
        private String pay_status;
        private String cate_img;
        private String order_sn;

        public String getService_id() {
            return service_id;
        }

        public String getShop_id() {
            return shop_id;
        }

        public String getOrder_amount() {
            return order_amount;
        }

        public String getService_order_id() {
            return service_order_id;
        }

        public String getService_name() {
            return service_name;
        }

        public String getShop_name() {
            return shop_name;
        }

        public String getOrder_status() {
            return order_status;
        }

        public String getPay_status() {
            return pay_status;
        }

        public String getCate_img() {
            return cate_img;
        }

        public String getOrder_sn() {
            return order_sn;
        }

        public void setService_id(String service_id) {
            this.service_id = service_id;
        }

        public void setShop_id(String shop_id) {
            this.shop_id = shop_id;
        }

        public void setOrder_amount(String order_amount) {
            this.order_amount = order_amount;
        }

        public void setService_order_id(String service_order_id) {
            this.service_order_id = service_order_id;
        }

        public void setService_name(String service_name) {
            this.service_name = service_name;
        }

        public void setShop_name(String shop_name) {
            this.shop_name = shop_name;
        }

        public void setOrder_status(String order_status) {
            this.order_status = order_status;
        }

        public void setPay_status(String pay_status) {
            this.pay_status = pay_status;
        }

        public void setCate_img(String cate_img) {
            this.cate_img = cate_img;
        }

        public void setOrder_sn(String order_sn) {
            this.order_sn = order_sn;
        }
    }
}

/*
 * Holds a list of goods rows, each with prices, an image, a bought quantity and an is_comment
 * flag, wrapped with a success flag, an info text and a version. Fields are only stored and
 * returned. getData is null until setData runs.
 */
package com.xi6666.order.bean;

import java.util.List;

public class SelectCommentBean {

    private boolean success;
    private String info;
    private String version;
    /**
     * setData keeps the reference it is given and getData returns it, so the caller and this bean
     * share one list.
     */
    private List<DataBean> data;

    public boolean isSuccess() {
        return success;
    }

    public String getInfo() {
        return info;
    }

    public String getVersion() {
        return version;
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

    public void setVersion(String version) {
        this.version = version;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String goods_shop_price;
        private String goods_soure_img;
        private String goods_id;
        /**
         * The one int among the row fields; it reads 0 when unset. Every other row field,
         * including the prices and buy_number, is text that a caller must parse before arithmetic.
         */
        private int is_comment;
        private String market_price;
        private String buy_number;
        private String goods_name;

        public String getGoods_shop_price() {
            return goods_shop_price;
        }

        public String getGoods_soure_img() {
            return goods_soure_img;
        }

        public String getGoods_id() {
            return goods_id;
        }

        public int getIs_comment() {
            return is_comment;
        }

        public String getMarket_price() {
            return market_price;
        }

        public String getBuy_number() {
            return buy_number;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_shop_price(String goods_shop_price) {
            this.goods_shop_price = goods_shop_price;
        }

        public void setGoods_soure_img(String goods_soure_img) {
            this.goods_soure_img = goods_soure_img;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

        public void setIs_comment(int is_comment) {
            this.is_comment = is_comment;
        }

        public void setMarket_price(String market_price) {
            this.market_price = market_price;
        }

        public void setBuy_number(String buy_number) {
            this.buy_number = buy_number;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }
    }
}

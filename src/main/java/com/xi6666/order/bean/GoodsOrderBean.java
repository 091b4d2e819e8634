package com.xi6666.order.bean;

import java.util.List;

/**
 * One page of the user's goods orders; count "0" means the user has none at all.
 */
public class GoodsOrderBean {

    private boolean success;
    private String info;
    private String count;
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

    /**
     * One goods order as listed: the first goods' name and picture stand for the order.
     */
    public static class DataBean {

        private String order_sn;
        private String order_status;
        private String order_money;
        private String goods_number;
        private String goods_name;
        private String goods_img;

        public String getOrder_sn() {
            return order_sn;
        }

        public String getOrder_status() {
            return order_status;
        }

        public String getOrder_money() {
            return order_money;
        }

        public String getGoods_number() {
            return goods_number;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getGoods_img() {
            return goods_img;
        }
    }
}

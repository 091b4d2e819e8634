/*
 * Holds a parsed shopping-cart reply: a success flag, a message, and a DataBean whose goods_list
 * has one GoodsListBean per cart line. The classes declare getters only and nothing in them
 * assigns a field. Every line value except is_on_sale is kept as a String, so prices and counts
 * must be parsed by whoever uses them.
 */
package com.xi6666.order.bean;

import java.util.List;

/**
 * The user's shopping cart: one line per goods and sku.
 */
public class ShoppingCartBean {

    private boolean success;
    private String info;
    /**
     * Wraps the list of cart lines; the cart contents are reached only through
     * getData().getGoods_list().
     */
    private DataBean data;

    public boolean isSuccess() {
        return success;
    }

    public String getInfo() {
        return info;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<GoodsListBean> goods_list;

        public List<GoodsListBean> getGoods_list() {
            return goods_list;
        }

        /**
         * One cart line; is_on_sale 2 means the goods can no longer be bought.
         */
        public static class GoodsListBean {

            private String goods_id;
            /**
             * Identifies the chosen sku of the goods; together with goods_id it tells two lines of
             * the same goods apart.
             */
            private String sku_value_id;
            private String goods_name;
            private String goods_thumb_img;
            /**
             * Kept as text as received; turning it into a number for totals is left to the caller.
             */
            private String goods_price;
            /**
             * sku1 and sku2 each hold one attribute name and its value for the line's sku.
             */
            private String sku1_name;
            private String sku1_value;
            private String sku2_name;
            private String sku2_value;
            /**
             * Quantity of this line, also kept as text.
             */
            private String goods_number;
            /**
             * The only numeric field; it is compared as an int rather than parsed from text.
             */
            private int is_on_sale;

            public String getGoods_id() {
                return goods_id;
            }

            public String getSku_value_id() {
                return sku_value_id;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public String getGoods_thumb_img() {
                return goods_thumb_img;
            }

            public String getGoods_price() {
                return goods_price;
            }

            public String getSku1_name() {
                return sku1_name;
            }

            public String getSku1_value() {
                return sku1_value;
            }

            public String getSku2_name() {
                return sku2_name;
            }

            public String getSku2_value() {
                return sku2_value;
            }

            public String getGoods_number() {
                return goods_number;
            }

            public int getIs_on_sale() {
                return is_on_sale;
            }
        }
    }
}

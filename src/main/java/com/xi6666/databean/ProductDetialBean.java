/*
 * Serves only as a namespace: neither the outer class nor DataBean declares a field, so the goods
 * type is reached as ProductDetialBean.DataBean.GoodsInfoBean.
 */
package com.xi6666.databean;

public class ProductDetialBean {

    public static class DataBean {

        /**
         * A goods item; is_on_sale 2 means off sale.
         */
        public static class GoodsInfoBean {

            private String goods_id;
            private String goods_name;
            private String goods_thumb_img;
            private String shop_price;
            private String market_price;
            private String goods_price;
            private String goods_seckill_price;
            /**
             * is_on_sale is an int, so a value never set reads 0, and a check for 2 treats such an
             * item as on sale. The five price fields are separate strings, and none is derived
             * from another here.
             */
            private int is_on_sale;

            public String getGoods_id() {
                return goods_id;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public String getGoods_thumb_img() {
                return goods_thumb_img;
            }

            public String getShop_price() {
                return shop_price;
            }

            public String getMarket_price() {
                return market_price;
            }

            public String getGoods_price() {
                return goods_price;
            }

            public String getGoods_seckill_price() {
                return goods_seckill_price;
            }

            public int getIs_on_sale() {
                return is_on_sale;
            }
        }
    }
}

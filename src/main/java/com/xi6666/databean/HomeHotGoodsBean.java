/*
 * Holds a list of goods, each with id, name, thumbnail and two prices. Both prices are strings, so
 * showing a difference between them means parsing; any field never set reads null.
 */
package com.xi6666.databean;

import java.util.List;

public class HomeHotGoodsBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String goods_id;
        private String goods_name;
        private String goods_thumb_img;
        private String shop_price;
        private String market_price;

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
    }
}

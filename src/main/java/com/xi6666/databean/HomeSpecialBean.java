/*
 * Holds a list of entries, each pairing a link and a picture with its own list of goods. Goods are
 * reached per entry through getGoods_list, which can be null for one entry while others have
 * goods.
 */
package com.xi6666.databean;

import java.util.List;

public class HomeSpecialBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String zt_url;
        private String zt_img;
        private List<GoodsListBean> goods_list;

        public String getZt_url() {
            return zt_url;
        }

        public String getZt_img() {
            return zt_img;
        }

        public List<GoodsListBean> getGoods_list() {
            return goods_list;
        }

        /**
         * A goods entry here has one price string, shop_price, where the hot-goods list has two.
         */
        public static class GoodsListBean {

            private String goods_id;
            private String goods_name;
            private String goods_thumb_img;
            private String shop_price;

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
        }
    }
}

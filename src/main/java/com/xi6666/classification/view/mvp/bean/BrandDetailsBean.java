/*
 * Maps a response whose data object holds cart_num, a title and a list of goods, each with ids,
 * name, market and shop price and a thumbnail image, all as strings.
 */
package com.xi6666.classification.view.mvp.bean;

import com.xi6666.carWash.base.network.BaseBean;

import java.util.List;

public class BrandDetailsBean extends BaseBean {

    public DataBean data;

    public class DataBean {
        public String cart_num;
        public String title;


        public class ListBean {
            public String goods_id;
            public String cate_id;
            public String goods_name;
            public String brand_id;
            public String market_price;
            public String shop_price;
            public String goods_thumb_img;
        }

        public List<ListBean> list;
    }
}

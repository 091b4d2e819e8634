package com.xi6666.databean;

import java.util.List;

public class HomeSpecialBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String zt_url;
        private List<GoodsListBean> goods_list;

        public String getZt_url() {
            return zt_url;
        }

        public List<GoodsListBean> getGoods_list() {
            return goods_list;
        }

        public static class GoodsListBean {
        }
    }
}

/*
 * Holds the decoded reply for one list of stores offering a service. success and info describe the
 * reply, and each DataBean pairs a store with one service, with every value kept as a string.
 */
package com.xi6666.store.mvp.bean;

import java.util.List;

/**
 * One page of stores offering a service.
 */
public class StoreServiceBean {

    public String info;
    public boolean success;

    public List<DataBean> data;

    public class DataBean {
        public String store_id;
        public String shop_name;
        public String shop_banner;
        public String shop_address;
        public String shop_opentime;
        public String shop_closetime;
        public String distance;
        public String service_score;
        public String service_id;
        public String service_name;
        public String service_price;
    }
}

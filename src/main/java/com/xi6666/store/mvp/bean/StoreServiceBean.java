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
    }
}

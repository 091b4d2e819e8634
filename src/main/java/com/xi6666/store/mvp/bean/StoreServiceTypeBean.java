/*
 * Response holder for service types: a success flag, info text, and a list of category name and id
 * pairs.
 */
package com.xi6666.store.mvp.bean;

import java.util.List;

public class StoreServiceTypeBean {

    public String info;
    public boolean success;

    public List<DataBean> data;

    public class DataBean {
        public String cate_name;
        public String service_cate_id;
    }
}

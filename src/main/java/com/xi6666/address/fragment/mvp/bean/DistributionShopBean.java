package com.xi6666.address.fragment.mvp.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the stores that deliver to the user's city. A chosen store travels in an Intent, so
 * DataBean is Serializable.
 */
public class DistributionShopBean {
    public boolean success;
    public String info;
    public List<DataBean> data;

    public static class DataBean implements Serializable {
        public String id;
        public String store_name;
        public String store_img;
        public String store_address;
        public String distance;
        public String store_tel;
    }
}

package com.xi6666.address.fragment.mvp.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The user's delivery addresses. A chosen address travels in an Intent, so DataBean is
 * Serializable.
 */
public class PersonalAddressBean {
    public boolean success;
    public String info;
    public List<DataBean> data;

    public static class DataBean implements Serializable {
        public String address_id;
        public String consignee;
        public String mobile;
        public String province;
        public String city;
        public String district;
        public String address;
        /**
         * "1" for the default address.
         */
        public String is_default;
    }
}

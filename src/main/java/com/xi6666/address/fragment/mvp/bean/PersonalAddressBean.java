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
    }
}

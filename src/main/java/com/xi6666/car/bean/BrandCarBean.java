package com.xi6666.car.bean;

import com.xi6666.carWash.base.network.BaseBean;

import java.util.List;

/**
 * All car brands; the list groups them by the initial of brand_char.
 */
public class BrandCarBean extends BaseBean {

    public List<DataBean> data;

    public static class DataBean {
        public String brand_number;
        public String brand_name;
        public String brand_logo;
        public String brand_char;
    }
}

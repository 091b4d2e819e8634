package com.xi6666.car.bean;

import com.xi6666.carWash.base.network.BaseBean;

import java.util.List;

/**
 * The car types (models) of one brand.
 */
public class CarBrandTypeBean extends BaseBean {

    public List<DataBean> data;

    public static class DataBean {
        public String cartype_number;
        public String cartype_name;
    }
}

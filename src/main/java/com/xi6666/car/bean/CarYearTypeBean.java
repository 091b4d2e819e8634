package com.xi6666.car.bean;

import com.xi6666.carWash.base.network.BaseBean;

import java.util.List;

/**
 * The model years of one car type.
 */
public class CarYearTypeBean extends BaseBean {

    public List<DataBean> data;

    public static class DataBean {
        public String year;
    }
}

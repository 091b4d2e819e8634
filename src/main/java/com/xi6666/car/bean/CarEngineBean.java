package com.xi6666.car.bean;

import com.xi6666.carWash.base.network.BaseBean;

import java.util.List;

/**
 * The engines of one car type, grouped by displacement (pailiang, e.g. "1.6L").
 */
public class CarEngineBean extends BaseBean {

    public List<DataBean> data;

    public static class DataBean {
        public String pailiang;
        public List<ListBean> list;

        /**
         * One engine: the car_id the server knows the car by and its full name.
         */
        public static class ListBean {
            public String car_id;
            public String car_displacement;
        }
    }
}

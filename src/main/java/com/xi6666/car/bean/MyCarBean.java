/*
 * Holds the user's cars as plain public string fields. MyCarAdapter reads car_logo, car_brand,
 * car_chexing, car_nianfen, car_displacemen and is_default, and treats only an is_default of "1"
 * as the default car.
 */
package com.xi6666.car.bean;

import com.xi6666.carWash.base.network.BaseBean;

import java.util.List;

/**
 * The user's cars; is_default "1" marks the default one.
 */
public class MyCarBean extends BaseBean {

    public List<DataBean> data;

    public static class DataBean {
        public String car_id;
        public String car_logo;
        public String car_brand;
        public String car_chexing;
        public String car_nianfen;
        public String car_pailiang;
        public String car_displacemen;
        public String car_kilometre;
        public String car_plate;
        public String is_default;
    }
}

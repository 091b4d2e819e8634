package com.xi6666.car.bean;

/**
 * A brand as SelectCarAdapter shows it: grouped by the initial of brand_char.
 */
public class SelectCarBean {

    public static class DataBean {

        public static class CharBean {
            public String brand_char;
            public String brand_name;
            public String brand_logo;
        }
    }
}

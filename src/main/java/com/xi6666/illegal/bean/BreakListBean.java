/*
 * Holds one reply with a success flag, a message and a list of saved car queries. The fields are
 * private with getters only, so callers can read them but not set them.
 */
package com.xi6666.illegal.bean;

import java.util.List;

/**
 * Reply of getIllegalList: one page of the user's saved violation queries.
 */
public class BreakListBean {
    private boolean success;
    private String info;
    private List<DataBean> data;

    public boolean isSuccess() {
        return success;
    }

    public String getInfo() {
        return info;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Each row holds the car_no, city_code, engineno and classno that queryIllegal also takes, so
     * a saved row carries what a new query of that car needs.
     */
    public static class DataBean {
        private String car_no;
        /**
         * count, money and fen arrive as text, so any sum or comparison has to parse them first.
         */
        private String count;
        private String money;
        private String fen;
        private String city;
        private String city_code;
        private String province_code;
        private String engineno;
        private String classno;

        public String getCar_no() {
            return car_no;
        }

        public String getCount() {
            return count;
        }

        public String getMoney() {
            return money;
        }

        public String getFen() {
            return fen;
        }

        public String getCity() {
            return city;
        }

        public String getCity_code() {
            return city_code;
        }

        public String getProvince_code() {
            return province_code;
        }

        public String getEngineno() {
            return engineno;
        }

        public String getClassno() {
            return classno;
        }
    }
}

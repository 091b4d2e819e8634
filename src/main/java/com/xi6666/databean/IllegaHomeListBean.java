/*
 * Holds an outcome flag, a message, a banner list and a list of records. The two lists are set and
 * returned independently, so one may be null while the other has items.
 */
package com.xi6666.databean;

import java.util.List;

public class IllegaHomeListBean {

    private boolean success;
    private String info;
    private List<BannerBean> banner;
    private List<DataBean> data;

    public boolean isSuccess() {
        return success;
    }

    public String getInfo() {
        return info;
    }

    public List<BannerBean> getBanner() {
        return banner;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class BannerBean {

        private String img_url;

        public String getImg_url() {
            return img_url;
        }
    }

    /**
     * Each record keeps every value as a String, money and fen included, so a total over the list
     * needs each value parsed first; a value never set is null, not zero.
     */
    public static class DataBean {
        private String run_no;
        private String car_no;
        private String illegal_no;
        private String area;
        private String act;
        private String date_time;
        private String money;
        private String fen;

        public String getRun_no() {
            return run_no;
        }

        public String getCar_no() {
            return car_no;
        }

        public String getIllegal_no() {
            return illegal_no;
        }

        public String getArea() {
            return area;
        }

        public String getAct() {
            return act;
        }

        public String getDate_time() {
            return date_time;
        }

        public String getMoney() {
            return money;
        }

        public String getFen() {
            return fen;
        }
    }
}

/*
 * Holds a fuel top-up result: an outcome flag and message, a cap amount, a list of packages, a
 * list of banner pictures and a help link. No constructor or setter fills the outer fields, so
 * unfilled ones keep Java defaults: null for strings and lists, false for success, 0 for
 * max_money. Getters return the stored list objects themselves, so a caller's changes to them show
 * in this object.
 */
package com.xi6666.databean;

import java.util.List;

public class AddOilDataBean {

    private boolean success;
    private String info;
    private int max_money;
    private List<DataBean> data;
    private List<BannerBean> banner;
    private String help_url;

    public boolean isSuccess() {
        return success;
    }

    public String getInfo() {
        return info;
    }

    public int getMax_money() {
        return max_money;
    }

    public List<DataBean> getData() {
        return data;
    }

    public List<BannerBean> getBanner() {
        return banner;
    }

    public String getHelp_url() {
        return help_url;
    }

    /**
     * One package. is_default is the only field that can change after creation, through
     * setIs_default, so a caller can move the default mark between packages in the same list.
     */
    public static class DataBean {

        private int is_default;
        private String limit_money;
        private String package_show;
        private String activity_name;
        private String package_title;
        private String package_name;
        private String package_return_number;
        private double package_discount;
        private String package_id;

        public int getIs_default() {
            return is_default;
        }

        public String getLimit_money() {
            return limit_money;
        }

        public String getPackage_show() {
            return package_show;
        }

        public String getActivity_name() {
            return activity_name;
        }

        public String getPackage_title() {
            return package_title;
        }

        public String getPackage_name() {
            return package_name;
        }

        public String getPackage_return_number() {
            return package_return_number;
        }

        public double getPackage_discount() {
            return package_discount;
        }

        public String getPackage_id() {
            return package_id;
        }

        public void setIs_default(int is_default) {
            this.is_default = is_default;
        }
    }

    public static class BannerBean {

        private String img;

        public String getImg() {
            return img;
        }
    }
}

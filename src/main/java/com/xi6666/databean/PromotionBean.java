/*
 * Holds a list of promotion entries, each a flat record of eight string values with paired getters
 * and setters and no logic of its own. The outer bean wraps the list under discount_list. The
 * nested static class is the element type, so it can be created without an outer instance. Nothing
 * is checked or converted on the way in or out.
 */
package com.xi6666.databean;

import java.util.List;

public class PromotionBean {

    /**
     * Stays null until setDiscount_list is called, so callers that iterate it must check for null
     * first.
     */
    private List<DiscountListBean> discount_list;

    /**
     * Returns the stored list itself, not a copy, so adding or removing elements through it
     * changes this bean.
     */
    public List<DiscountListBean> getDiscount_list() {
        return discount_list;
    }

    public void setDiscount_list(List<DiscountListBean> discount_list) {
        this.discount_list = discount_list;
    }

    public static class DiscountListBean {
        /**
         * Every field is a String, money and id included, so any numeric use needs parsing by the
         * caller. Unset fields read as null.
         */
        private String active_banner;
        private String active_discount;
        private String active_id;
        private String active_money;
        private String active_name;
        private String active_type;
        private String active_type_name;
        private String active_url;

        public String getActive_banner() {
            return active_banner;
        }

        public String getActive_discount() {
            return active_discount;
        }

        public String getActive_id() {
            return active_id;
        }

        public String getActive_money() {
            return active_money;
        }

        public String getActive_name() {
            return active_name;
        }

        public String getActive_type() {
            return active_type;
        }

        public String getActive_type_name() {
            return active_type_name;
        }

        public String getActive_url() {
            return active_url;
        }

        public void setActive_banner(String active_banner) {
            this.active_banner = active_banner;
        }

        public void setActive_discount(String active_discount) {
            this.active_discount = active_discount;
        }

        public void setActive_id(String active_id) {
            this.active_id = active_id;
        }

        public void setActive_money(String active_money) {
            this.active_money = active_money;
        }

        public void setActive_name(String active_name) {
            this.active_name = active_name;
        }

        public void setActive_type(String active_type) {
            this.active_type = active_type;
        }

        public void setActive_type_name(String active_type_name) {
            this.active_type_name = active_type_name;
        }

        public void setActive_url(String active_url) {
            this.active_url = active_url;
        }
    }
}

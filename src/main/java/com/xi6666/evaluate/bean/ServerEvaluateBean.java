/*
 * Holds one page of store-service evaluations: a success flag, a server message, a count and a
 * list of entries. Each entry has a rating, a time, the text, the store's id, name and banner, and
 * the service's name. It has the same shape as the goods variant, except that entries name a store
 * and a service instead of goods, pictures and a sku.
 */
package com.xi6666.evaluate.bean;

import java.util.List;

/**
 * One page of the user's evaluations of store services; count is "0" when there are none.
 */
public class ServerEvaluateBean {
    private boolean success;
    private String info;
    /**
     * A string rather than a number, so parse it before comparing.
     */
    private String count;
    private List<DataBean> data;

    public boolean isSuccess() {
        return success;
    }

    public String getInfo() {
        return info;
    }

    public String getCount() {
        return count;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Every entry field is a string, and any field missing from the reply stays null.
     */
    public static class DataBean {
        private String comment_level;
        private String add_datetime;
        private String comment_content;
        private String store_id;
        private String shop_name;
        private String shop_banner;
        private String service_name;

        public String getComment_level() {
            return comment_level;
        }

        public String getAdd_datetime() {
            return add_datetime;
        }

        public String getComment_content() {
            return comment_content;
        }

        public String getStore_id() {
            return store_id;
        }

        public String getShop_name() {
            return shop_name;
        }

        public String getShop_banner() {
            return shop_banner;
        }

        public String getService_name() {
            return service_name;
        }
    }
}

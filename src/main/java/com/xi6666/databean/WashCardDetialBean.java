package com.xi6666.databean;

import java.util.List;

/**
 * One page of the uses of the user's wash cards.
 */
public class WashCardDetialBean {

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

    public static class DataBean {

        /**
         * Where the card was used, e.g. the store's name.
         */
        private String name;
        private String add_time;
        private String type;
        private String money;

        public String getName() {
            return name;
        }

        public String getAdd_time() {
            return add_time;
        }

        public String getType() {
            return type;
        }

        public String getMoney() {
            return money;
        }
    }
}

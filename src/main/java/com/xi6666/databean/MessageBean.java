/*
 * Holds an outcome, a message text and a list of messages, each with a title, an is_system int and
 * a type string; an unset is_system reads 0.
 */
package com.xi6666.databean;

import java.util.List;

public class MessageBean {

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

        private String title;
        private int is_system;
        private String type;

        public String getTitle() {
            return title;
        }

        public int getIs_system() {
            return is_system;
        }

        public String getType() {
            return type;
        }
    }
}

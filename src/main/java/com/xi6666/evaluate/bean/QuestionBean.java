/*
 * Holds a question list response made of a count, an info message, a success flag and a list of
 * question entries. Each entry carries question and answer text, the user and shop details, and a
 * list of picture strings. Every field is private with a plain getter and setter. None of them
 * validates, copies or converts values, so fields that were never set read as null or false.
 */
package com.xi6666.evaluate.bean;

import java.util.List;

public class QuestionBean {
    /**
     * The count is kept as a String; callers that need a number must parse it and handle null or
     * non-numeric text.
     */
    private String count;
    private String info;
    /**
     * Defaults to false, so a bean whose flag was never set reads as a failure.
     */
    private boolean success;
    private List<DataBean> data;

    public String getCount() {
        return count;
    }

    public String getInfo() {
        return info;
    }

    public boolean isSuccess() {
        return success;
    }

    /**
     * Returns the stored list itself, so changes made by the caller show up in this bean; it is
     * null when never set.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String anwser_content;
        private String add_datetime;
        private String user_truename;
        private String js_user_id;
        private String shop_user_id;
        private String shop_name;
        private String shop_banner;
        private String ques_content;
        /**
         * pl_pics may be null when unset, and getPl_pics returns the stored list without copying
         * it.
         */
        private List<String> pl_pics;

        public String getAnwser_content() {
            return anwser_content;
        }

        public String getAdd_datetime() {
            return add_datetime;
        }

        public String getUser_truename() {
            return user_truename;
        }

        public String getJs_user_id() {
            return js_user_id;
        }

        public String getShop_user_id() {
            return shop_user_id;
        }

        public String getShop_name() {
            return shop_name;
        }

        public String getShop_banner() {
            return shop_banner;
        }

        public String getQues_content() {
            return ques_content;
        }

        public List<String> getPl_pics() {
            return pl_pics;
        }

        public void setAnwser_content(String anwser_content) {
            this.anwser_content = anwser_content;
        }

        public void setAdd_datetime(String add_datetime) {
            this.add_datetime = add_datetime;
        }

        public void setUser_truename(String user_truename) {
            this.user_truename = user_truename;
        }

        public void setJs_user_id(String js_user_id) {
            this.js_user_id = js_user_id;
        }

        public void setShop_user_id(String shop_user_id) {
            this.shop_user_id = shop_user_id;
        }

        public void setShop_name(String shop_name) {
            this.shop_name = shop_name;
        }

        public void setShop_banner(String shop_banner) {
            this.shop_banner = shop_banner;
        }

        public void setQues_content(String ques_content) {
            this.ques_content = ques_content;
        }

        public void setPl_pics(List<String> pl_pics) {
            this.pl_pics = pl_pics;
        }
    }
}

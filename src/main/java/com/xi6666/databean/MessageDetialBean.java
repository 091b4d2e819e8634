/*
 * Holds a response made of a success flag, an info string, a version string and a list of DataBean
 * records, each record a flat set of message fields. Every field is set and read through plain
 * accessors with no checks, so nothing is validated or derived here. Callers must check isSuccess
 * and test data for null before walking the list. The snake_case field names carry through to
 * accessor names such as getMsg_id.
 */
package com.xi6666.databean;

import java.util.List;

public class MessageDetialBean {

    private String info;
    /**
     * Starts false, so a bean whose flag was never set reads as unsuccessful.
     */
    private boolean success;
    private String version;

    /**
     * Stays null until setData is called; getData hands back this same list, so edits made through
     * it change the bean's contents.
     */
    private List<DataBean> data;

    public String getInfo() {
        return info;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getVersion() {
        return version;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One message record. Every field except oil_order_id is a String, even those that look like
     * flags or times, so any numeric or time use needs parsing by the caller.
     */
    public static class DataBean {
        private String create_time;
        private String is_show;
        private String link_type;
        private String msg_id;
        private String msg_text;
        private String msg_title;
        private String msg_type;
        private String oil_card_id;
        private String oil_msg_status;
        /**
         * Typed as Object, so the stored value may be of any type or null; read it with an
         * instanceof check or String.valueOf rather than a blind cast.
         */
        private Object oil_order_id;
        private String recive_uid;
        private String status;
        private String uid;

        public String getCreate_time() {
            return create_time;
        }

        public String getIs_show() {
            return is_show;
        }

        public String getLink_type() {
            return link_type;
        }

        public String getMsg_id() {
            return msg_id;
        }

        public String getMsg_text() {
            return msg_text;
        }

        public String getMsg_title() {
            return msg_title;
        }

        public String getMsg_type() {
            return msg_type;
        }

        public String getOil_card_id() {
            return oil_card_id;
        }

        public String getOil_msg_status() {
            return oil_msg_status;
        }

        public Object getOil_order_id() {
            return oil_order_id;
        }

        public String getRecive_uid() {
            return recive_uid;
        }

        public String getStatus() {
            return status;
        }

        public String getUid() {
            return uid;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public void setIs_show(String is_show) {
            this.is_show = is_show;
        }

        public void setLink_type(String link_type) {
            this.link_type = link_type;
        }

        public void setMsg_id(String msg_id) {
            this.msg_id = msg_id;
        }

        public void setMsg_text(String msg_text) {
            this.msg_text = msg_text;
        }

        public void setMsg_title(String msg_title) {
            this.msg_title = msg_title;
        }

        public void setMsg_type(String msg_type) {
            this.msg_type = msg_type;
        }

        public void setOil_card_id(String oil_card_id) {
            this.oil_card_id = oil_card_id;
        }

        public void setOil_msg_status(String oil_msg_status) {
            this.oil_msg_status = oil_msg_status;
        }

        public void setOil_order_id(Object oil_order_id) {
            this.oil_order_id = oil_order_id;
        }

        public void setRecive_uid(String recive_uid) {
            this.recive_uid = recive_uid;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }
    }
}

/*
 * Holds a response made of a list of category entries, each pairing a name with an int id, next to
 * info, success and version fields; there is no behavior beyond getters and setters.
 */
package com.xi6666.ui.store.bean;

import java.util.List;

public class ServerTypeBean {

    private String info;
    private boolean success;
    private String version;
    private List<DataBean> data;

    public String getInfo() {
        return info;
    }

    public String getVersion() {
        return version;
    }

    public boolean isSuccess() {
        return success;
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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String cate_name;
        /**
         * An int here, while the other beans in this package hold service_cate_id as a string, so
         * comparing ids across them needs a conversion.
         */
        private int service_cate_id;

        public String getCate_name() {
            return cate_name;
        }

        public int getService_cate_id() {
            return service_cate_id;
        }

        public void setCate_name(String cate_name) {
            this.cate_name = cate_name;
        }

        public void setService_cate_id(int service_cate_id) {
            this.service_cate_id = service_cate_id;
        }
    }
}

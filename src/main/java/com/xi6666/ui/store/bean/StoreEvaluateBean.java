/*
 * Holds a response made of a list of label entries, each a name with a string sum, next to info,
 * success and version; there is no behavior beyond getters and setters.
 */
package com.xi6666.ui.store.bean;

import java.util.List;

public class StoreEvaluateBean {

    private String info;
    private boolean success;
    private String version;
    /**
     * Null until setData runs; the getter returns the stored list itself rather than a copy.
     */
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

        private String label_name;
        /**
         * sum stays a string, so sorting or adding entries by it needs parsing outside this class.
         */
        private String sum;

        public String getLabel_name() {
            return label_name;
        }

        public String getSum() {
            return sum;
        }

        public void setLabel_name(String label_name) {
            this.label_name = label_name;
        }

        public void setSum(String sum) {
            this.sum = sum;
        }
    }
}

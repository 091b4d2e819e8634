/*
 * Holds one page of saved vehicle entries: an envelope of success flag, info and version around a
 * list of DataBean rows. IllegalHomePresenter.loadHomeList gets it for one page, reads isSuccess
 * and the list size, and passes the bean to the view. A size of zero on page 1 is what turns on
 * the empty state. Every row field is stored as text without checks.
 */
package com.xi6666.ui.illegalquery.bean;

import java.util.List;

public class IllegaHomeBean {

    private String info;
    private boolean success;
    private String version;
    /**
     * The presenter calls size() on this list when success is true and the page is 1, so that path
     * expects the list to be set.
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
     * One row. money, total and degree are strings rather than numbers, so any sum or comparison
     * needs parsing that copes with null.
     */
    public static class DataBean {
        private String carnumber;
        private String data_addtime;
        private String degree;
        private String enginno;
        private String frameno;
        private String id;
        private String mobile_phone;
        private String money;
        private String total;

        public String getCarnumber() {
            return carnumber;
        }

        public String getData_addtime() {
            return data_addtime;
        }

        public String getDegree() {
            return degree;
        }

        public String getEnginno() {
            return enginno;
        }

        public String getFrameno() {
            return frameno;
        }

        public String getId() {
            return id;
        }

        public String getMobile_phone() {
            return mobile_phone;
        }

        public String getMoney() {
            return money;
        }

        public String getTotal() {
            return total;
        }

        public void setCarnumber(String carnumber) {
            this.carnumber = carnumber;
        }

        public void setData_addtime(String data_addtime) {
            this.data_addtime = data_addtime;
        }

        public void setDegree(String degree) {
            this.degree = degree;
        }

        public void setEnginno(String enginno) {
            this.enginno = enginno;
        }

        public void setFrameno(String frameno) {
            this.frameno = frameno;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setMobile_phone(String mobile_phone) {
            this.mobile_phone = mobile_phone;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public void setTotal(String total) {
            this.total = total;
        }
    }
}

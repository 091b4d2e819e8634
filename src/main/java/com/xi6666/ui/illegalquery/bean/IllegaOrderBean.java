/*
 * Holds one page of orders: the envelope (success, info, version) wraps a DataBean with a count
 * and a list of ListBean rows. IllegalOrderPresenter.loadOrders reads isSuccess, then
 * getData().getList(), both for its size and for the rows it shows. It does this on the success
 * branch and on the failure branch alike. The presenter decides emptiness only from the list size,
 * not from count, and every order field is a string, including amounts, ids, status and
 * timestamps.
 */
package com.xi6666.ui.illegalquery.bean;

import java.util.List;

public class IllegaOrderBean {

    /**
     * The presenter dereferences getData().getList() even when isSuccess is false, so both must be
     * non-null for that branch to run through.
     */
    private DataBean data;
    private String info;
    private boolean success;
    private String version;

    public DataBean getData() {
        return data;
    }

    public String getInfo() {
        return info;
    }

    public String getVersion() {
        return version;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setData(DataBean data) {
        this.data = data;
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

    public static class DataBean {

        /**
         * count is an int, so left unset it is 0 rather than null; nothing shown ties it to
         * list.size().
         */
        private int count;
        /**
         * The rows of one page, which the presenter either shows as a fresh list or adds after
         * earlier pages.
         */
        private List<ListBean> list;

        public int getCount() {
            return count;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One order row. order_amount and service_amount are text, so arithmetic on them needs
         * parsing, and none of these fields is validated or converted here.
         */
        public static class ListBean {

            private String add_datetime;
            private String carnumber;
            private String degree;
            private String failure_cause;
            private String failure_info;
            private String illegal_logs_id;
            private String illegal_num;
            private String order_amount;
            private String order_id;
            private String order_sn;
            private String order_status;
            private String service_amount;
            private String time_stamp;

            public String getAdd_datetime() {
                return add_datetime;
            }

            public String getCarnumber() {
                return carnumber;
            }

            public String getDegree() {
                return degree;
            }

            public String getFailure_cause() {
                return failure_cause;
            }

            public String getFailure_info() {
                return failure_info;
            }

            public String getIllegal_logs_id() {
                return illegal_logs_id;
            }

            public String getIllegal_num() {
                return illegal_num;
            }

            public String getOrder_amount() {
                return order_amount;
            }

            public String getOrder_id() {
                return order_id;
            }

            public String getOrder_sn() {
                return order_sn;
            }

            public String getOrder_status() {
                return order_status;
            }

            public String getService_amount() {
                return service_amount;
            }

            public String getTime_stamp() {
                return time_stamp;
            }

            public String getUser_id() {
                return user_id;
            }

            /**
             * Declared after the getters, unlike the other fields; its position changes nothing,
             * and it is a private field with a getter and setter like the rest.
             */
            private String user_id;

            public void setAdd_datetime(String add_datetime) {
                this.add_datetime = add_datetime;
            }

            public void setCarnumber(String carnumber) {
                this.carnumber = carnumber;
            }

            public void setDegree(String degree) {
                this.degree = degree;
            }

            public void setFailure_cause(String failure_cause) {
                this.failure_cause = failure_cause;
            }

            public void setFailure_info(String failure_info) {
                this.failure_info = failure_info;
            }

            public void setIllegal_logs_id(String illegal_logs_id) {
                this.illegal_logs_id = illegal_logs_id;
            }

            public void setIllegal_num(String illegal_num) {
                this.illegal_num = illegal_num;
            }

            public void setOrder_amount(String order_amount) {
                this.order_amount = order_amount;
            }

            public void setOrder_id(String order_id) {
                this.order_id = order_id;
            }

            public void setOrder_sn(String order_sn) {
                this.order_sn = order_sn;
            }

            public void setOrder_status(String order_status) {
                this.order_status = order_status;
            }

            public void setService_amount(String service_amount) {
                this.service_amount = service_amount;
            }

            public void setTime_stamp(String time_stamp) {
                this.time_stamp = time_stamp;
            }

            public void setUser_id(String user_id) {
                this.user_id = user_id;
            }
        }
    }
}

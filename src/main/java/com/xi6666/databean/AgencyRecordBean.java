/*
 * Holds an outcome, a message and a list of order records. Each record keeps its order number,
 * codes, card type, status text and applicant name as strings, and order_status is its only
 * numeric field.
 */
package com.xi6666.databean;

import java.util.List;

public class AgencyRecordBean {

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

    /**
     * order_status is an int and shipping_status a String, so the two statuses are tested
     * differently. An unset order_status reads 0, and an unset shipping_status reads null.
     */
    public static class DataBean {

        private String order_sn;
        private String yundan_code;
        private String invoice_no;
        private String card_type;
        private String order_status_info;
        private String apply_truename;
        private String shipping_status;
        private int order_status;

        public String getOrder_sn() {
            return order_sn;
        }

        public String getYundan_code() {
            return yundan_code;
        }

        public String getInvoice_no() {
            return invoice_no;
        }

        public String getCard_type() {
            return card_type;
        }

        public String getOrder_status_info() {
            return order_status_info;
        }

        public String getApply_truename() {
            return apply_truename;
        }

        public String getShipping_status() {
            return shipping_status;
        }

        public int getOrder_status() {
            return order_status;
        }
    }
}

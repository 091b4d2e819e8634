/*
 * Holds a payment reply for a fuel top-up: an outcome, a message, two URLs and the order data.
 * Unlike the sibling beans, success is a String, so testing it means comparing text rather than
 * calling an is-method, and it is null when unset.
 */
package com.xi6666.databean;

public class AddOilPayTypeBean {

    private String success;
    private String info;
    private String interface_url;
    private String zhifubao_url;
    private DataBean data;

    public String getSuccess() {
        return success;
    }

    public String getInfo() {
        return info;
    }

    public String getInterface_url() {
        return interface_url;
    }

    public String getZhifubao_url() {
        return zhifubao_url;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * pay_id and total_fee are ints and read 0 when never set; the other order fields read null.
     */
    public static class DataBean {

        private String attach;
        private String body;
        private String out_trade_no;
        private int pay_id;
        private String pay_name;
        private int total_fee;

        public String getAttach() {
            return attach;
        }

        public String getBody() {
            return body;
        }

        public String getOut_trade_no() {
            return out_trade_no;
        }

        public int getPay_id() {
            return pay_id;
        }

        public String getPay_name() {
            return pay_name;
        }

        public int getTotal_fee() {
            return total_fee;
        }
    }
}

/*
 * Holds a refund-details response with the same wrapper shape as the other order beans: success
 * flag, info, version and a DataBean. That DataBean carries the pay name, reason, refund amount,
 * refund status, remark and type. Accessors only store and return values.
 */
package com.xi6666.order.bean;

public class DrawbackDetailsBean {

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

        private String pay_name;
        private String reason_reason;
        /**
         * A double, so amounts such as 0.1 are not represented exactly; rounding or formatting for
         * display is left to the caller.
         */
        private double refund_money;
        /**
         * An int that defaults to 0 when never set, so an unset status cannot be told apart from a
         * status of 0.
         */
        private int refund_status;
        private String remark;
        private String type;

        public String getPay_name() {
            return pay_name;
        }

        public String getReason_reason() {
            return reason_reason;
        }

        public double getRefund_money() {
            return refund_money;
        }

        public int getRefund_status() {
            return refund_status;
        }

        public String getRemark() {
            return remark;
        }

        public String getType() {
            return type;
        }

        public void setPay_name(String pay_name) {
            this.pay_name = pay_name;
        }

        public void setReason_reason(String reason_reason) {
            this.reason_reason = reason_reason;
        }

        public void setRefund_money(double refund_money) {
            this.refund_money = refund_money;
        }

        public void setRefund_status(int refund_status) {
            this.refund_status = refund_status;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}

/*
 * Carries a single result for an oil card application: a success flag, an info string, a version
 * string and one DataBean with applicant, order and shipping details. Unlike a list response, data
 * is a single object, so callers read getData directly after checking that it is not null. All
 * members are plain accessors; nothing is checked, converted or computed, and unset strings stay
 * null.
 */
package com.xi6666.databean;

public class OilCardHandleInfoBean {

    /**
     * Defaults to false until setSuccess runs, so an unfilled bean reports failure.
     */
    private boolean success;
    private String info;
    private String version;

    /**
     * Null until set; the getter returns the stored object itself, not a copy.
     */
    private DataBean data;

    public boolean isSuccess() {
        return success;
    }

    public String getInfo() {
        return info;
    }

    public String getVersion() {
        return version;
    }

    public DataBean getData() {
        return data;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Holds the applicant, order and delivery fields for one application; every field except
     * order_status is a String.
     */
    public static class DataBean {
        private String apply_truename;
        private String apply_mobile;
        private String apply_address;
        private String shipping_status;
        /**
         * This is the only numeric field. It is an int that defaults to 0, so an order whose
         * status was never set cannot be told apart from one explicitly set to 0.
         * order_status_info is held separately as a String and is not derived from this value.
         */
        private int order_status;
        private String remark;
        private String invoice_no;
        private String order_status_info;
        private String yundan_name;
        private String add_datetime;
        private String order_fail_reason;
        /**
         * The two idcard image fields are stored as plain strings; nothing here loads or checks
         * what they point to.
         */
        private String idcard_face_img;
        private String idcard_back_img;
        /**
         * order_paid is a String rather than a number or flag, so comparisons or sums need the
         * caller to parse it first, and a null or non-numeric value must be handled there.
         */
        private String order_paid;
        private String card_type;

        public String getApply_truename() {
            return apply_truename;
        }

        public String getApply_mobile() {
            return apply_mobile;
        }

        public String getApply_address() {
            return apply_address;
        }

        public String getShipping_status() {
            return shipping_status;
        }

        public int getOrder_status() {
            return order_status;
        }

        public String getRemark() {
            return remark;
        }

        public String getInvoice_no() {
            return invoice_no;
        }

        public String getOrder_status_info() {
            return order_status_info;
        }

        public String getYundan_name() {
            return yundan_name;
        }

        public String getAdd_datetime() {
            return add_datetime;
        }

        public String getOrder_fail_reason() {
            return order_fail_reason;
        }

        public String getIdcard_face_img() {
            return idcard_face_img;
        }

        public String getIdcard_back_img() {
            return idcard_back_img;
        }

        public String getOrder_paid() {
            return order_paid;
        }

        public String getCard_type() {
            return card_type;
        }

        public void setApply_truename(String apply_truename) {
            this.apply_truename = apply_truename;
        }

        public void setApply_mobile(String apply_mobile) {
            this.apply_mobile = apply_mobile;
        }

        public void setApply_address(String apply_address) {
            this.apply_address = apply_address;
        }

        public void setShipping_status(String shipping_status) {
            this.shipping_status = shipping_status;
        }

        public void setOrder_status(int order_status) {
            this.order_status = order_status;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setInvoice_no(String invoice_no) {
            this.invoice_no = invoice_no;
        }

        public void setOrder_status_info(String order_status_info) {
            this.order_status_info = order_status_info;
        }

        public void setYundan_name(String yundan_name) {
            this.yundan_name = yundan_name;
        }

        public void setAdd_datetime(String add_datetime) {
            this.add_datetime = add_datetime;
        }

        public void setOrder_fail_reason(String order_fail_reason) {
            this.order_fail_reason = order_fail_reason;
        }

        public void setIdcard_face_img(String idcard_face_img) {
            this.idcard_face_img = idcard_face_img;
        }

        public void setIdcard_back_img(String idcard_back_img) {
            this.idcard_back_img = idcard_back_img;
        }

        public void setOrder_paid(String order_paid) {
            this.order_paid = order_paid;
        }

        public void setCard_type(String card_type) {
            this.card_type = card_type;
        }
    }
}

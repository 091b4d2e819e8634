/*
 * Holds success, info and data. The cost breakdown lives in data, which is null when never set, so
 * check getData before reading any amount.
 */
package com.xi6666.databean;

/**
 * Reply of getIllegalPayDetail: what the agency order for one violation costs.
 */
public class IllegaPayBean {
    private boolean success;
    private String info;
    private DataBean data;

    public boolean isSuccess() {
        return success;
    }

    public String getInfo() {
        return info;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * The amounts are separate strings, and the class never computes one from another, so
     * total_money agrees with the other parts only as far as the values it was given agree. act,
     * prescription and frequency are plain text stored beside them.
     */
    public static class DataBean {
        /** amount to pay: fine plus service fee less the discount */
        private String total_money;
        private String money;
        private String service_money;
        private String discount_money;
        private String act;
        private String prescription;
        private String frequency;

        public String getTotal_money() {
            return total_money;
        }

        public String getMoney() {
            return money;
        }

        public String getService_money() {
            return service_money;
        }

        public String getDiscount_money() {
            return discount_money;
        }

        public String getAct() {
            return act;
        }

        public String getPrescription() {
            return prescription;
        }

        public String getFrequency() {
            return frequency;
        }
    }
}

/*
 * Wraps the order in a data object. getData returns null when data was never set, so callers check
 * it before reading the order number or the amounts.
 */
package com.xi6666.databean;

/**
 * A wash-card package order to pay: its number and amounts.
 */
public class CarWashPayData {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Every amount is a string, so any sum or comparison needs parsing first; the class itself
     * does no arithmetic.
     */
    public static class DataBean {

        private String order_sn;
        private String package_cash_amount;
        private String total_amount;
        private String order_total;
        private String shop_coupon;

        public String getOrder_sn() {
            return order_sn;
        }

        public String getPackage_cash_amount() {
            return package_cash_amount;
        }

        public String getTotal_amount() {
            return total_amount;
        }

        public String getOrder_total() {
            return order_total;
        }

        public String getShop_coupon() {
            return shop_coupon;
        }
    }
}

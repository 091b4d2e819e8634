/*
 * Holds a list of coupons, each a set of strings plus two int flags. No constructor or setter
 * fills the fields, so any value that was never set keeps its Java default.
 */
package com.xi6666.databean;

import java.util.List;

public class CouponBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * coupon_status and is_exchange are ints, so an unset value reads 0. By the field comments
     * that means usable and needing no redemption, so a coupon with neither field set looks ready
     * to use.
     */
    public static class DataBean {

        private String coupon_id;
        private String coupon_name;
        private String coupon_money;
        private String coupon_condition;
        private String coupon_type;
        private String coupon_use;
        private String coupon_time;
        /**
         * 0 usable, 1 used, 2 expired.
         */
        private int coupon_status;
        /**
         * 1 when the coupon still has to be redeemed before it can be used.
         */
        private int is_exchange;

        public String getCoupon_id() {
            return coupon_id;
        }

        public String getCoupon_name() {
            return coupon_name;
        }

        public String getCoupon_money() {
            return coupon_money;
        }

        public String getCoupon_condition() {
            return coupon_condition;
        }

        public String getCoupon_type() {
            return coupon_type;
        }

        public String getCoupon_use() {
            return coupon_use;
        }

        public String getCoupon_time() {
            return coupon_time;
        }

        public int getCoupon_status() {
            return coupon_status;
        }

        public int getIs_exchange() {
            return is_exchange;
        }
    }
}

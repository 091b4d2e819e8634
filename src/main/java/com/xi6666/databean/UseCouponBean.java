/*
 * Holds a list of coupons, each with id, name, price and time as strings. Unlike CouponBean it has
 * no status fields, and the price is named coupon_price rather than coupon_money.
 */
package com.xi6666.databean;

import java.util.List;

public class UseCouponBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String coupon_id;
        private String coupon_name;
        private String coupon_price;
        private String coupon_time;

        public String getCoupon_id() {
            return coupon_id;
        }

        public String getCoupon_name() {
            return coupon_name;
        }

        public String getCoupon_price() {
            return coupon_price;
        }

        public String getCoupon_time() {
            return coupon_time;
        }
    }
}

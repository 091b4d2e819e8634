/*
 * Holds an outcome, a message and data that pairs an is_receive int with a list of coupon amounts.
 * An unset is_receive reads 0, while data and coupon_list read null, so both need a check before
 * their contents are used.
 */
package com.xi6666.databean;

import java.util.List;

public class AddOilPopuBean {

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

    public static class DataBean {

        private int is_receive;
        private List<CouponListBean> coupon_list;

        public int getIs_receive() {
            return is_receive;
        }

        public List<CouponListBean> getCoupon_list() {
            return coupon_list;
        }

        public static class CouponListBean {

            private String coupon_money;

            public String getCoupon_money() {
                return coupon_money;
            }
        }
    }
}

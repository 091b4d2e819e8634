/*
 * Response object for the car wash package list: a success flag, a message and a list of packages
 * whose fields are all strings. Both toString methods print every field, which the card screen
 * uses for logging.
 */
package com.xi6666.carWash.mvp.bean;

import java.util.List;

public class CarWashListBean {
    /**
     * When false, CarWashCardAct leaves the list unchanged and shows info as a toast instead of
     * reading data.
     */
    public boolean success;
    public String info;
    /**
     * Handed to the adapter unchanged, so its order is the order the cards appear in.
     */
    public List<DataBean> data;

    @Override
    public String toString() {
        return "CarWashListBean{" +
                "success=" + success +
                ", info='" + info + '\'' +
                ", data=" + data +
                '}';
    }

    public static class DataBean {
        public String package_id;
        public String package_name;
        /**
         * Amounts, counts and the picture are kept as unparsed strings, so any number handling
         * happens where they are used.
         */
        public String package_cash_amount;
        public String package_given_amount;
        public String package_desc;
        public String package_number;
        public String package_pic;

        @Override
        public String toString() {
            return "DataBean{" +
                    "package_id='" + package_id + '\'' +
                    ", package_name='" + package_name + '\'' +
                    ", package_cash_amount='" + package_cash_amount + '\'' +
                    ", package_given_amount='" + package_given_amount + '\'' +
                    ", package_desc='" + package_desc + '\'' +
                    ", package_number='" + package_number + '\'' +
                    ", package_pic='" + package_pic + '\'' +
                    '}';
        }
    }
}

/*
 * Holds an outcome flag and a list of cards, each with id, number, name, bound car, remaining
 * count, end time and status.
 */
package com.xi6666.databean;

import java.util.List;

public class IllegaBagListBean {

    private boolean success;
    private List<DataBean> data;

    public boolean isSuccess() {
        return success;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * card_status is an int, so a card without that value reads 0, which the field comment calls
     * usable. left_count is a string and must be parsed before it can be compared with zero.
     */
    public static class DataBean {

        private String card_id;
        private String card_number;
        private String card_name;
        /**
         * The car the card is bound to, empty while unbound.
         */
        private String car_number;
        private String left_count;
        private String end_time;
        /**
         * 0 usable, 1 used up, 2 expired.
         */
        private int card_status;

        public String getCard_id() {
            return card_id;
        }

        public String getCard_number() {
            return card_number;
        }

        public String getCard_name() {
            return card_name;
        }

        public String getCar_number() {
            return car_number;
        }

        public String getLeft_count() {
            return left_count;
        }

        public String getEnd_time() {
            return end_time;
        }

        public int getCard_status() {
            return card_status;
        }
    }
}

/*
 * Holds a success flag and a list of wash cards. Each card has an id, a serial number, a cash
 * amount, a next-use time, an is_used int and an explanation that is a list of strings. The class
 * has no setters, so callers only read the values through getters. The list, the explanation or
 * any string stays null unless the reply fills it.
 */
package com.xi6666.databean;

import java.util.List;

public class WashCardInfoBean {

    private boolean success;
    private List<DataBean> data;

    public boolean isSuccess() {
        return success;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private ExplainBean explain;
        private String washcard_id;
        private String washcard_sn;
        private String washcard_cash_amount;
        private String washcard_next_used_time;
        /**
         * The only numeric field of a card; the amount and the time are kept as strings.
         */
        private int is_used;

        public ExplainBean getExplain() {
            return explain;
        }

        public String getWashcard_id() {
            return washcard_id;
        }

        public String getWashcard_sn() {
            return washcard_sn;
        }

        public String getWashcard_cash_amount() {
            return washcard_cash_amount;
        }

        public String getWashcard_next_used_time() {
            return washcard_next_used_time;
        }

        public int getIs_used() {
            return is_used;
        }

        public static class ExplainBean {

            private List<String> list;

            public List<String> getList() {
                return list;
            }
        }
    }
}

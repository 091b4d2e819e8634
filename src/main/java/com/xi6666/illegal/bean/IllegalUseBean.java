/*
 * Wraps a single data object, not a list. It holds the card fields, three totals and the violation
 * rows, each a private field behind a getter.
 */
package com.xi6666.illegal.bean;

import java.util.List;

/**
 * Violations of one car with their totals: the reply of confirmUseIllegalCard (with the card that
 * pays for them) and of queryIllegal.
 */
public class IllegalUseBean {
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
        /**
         * card_id, card_number and card_type describe the card. count, money and fen sit beside
         * them in the same object, all kept as strings.
         */
        private String card_id;
        private String card_number;
        private String card_type;
        private String count;
        private String money;
        private String fen;
        private List<ListBean> list;

        public String getCard_id() {
            return card_id;
        }

        public String getCard_number() {
            return card_number;
        }

        public String getCard_type() {
            return card_type;
        }

        public String getCount() {
            return count;
        }

        public String getMoney() {
            return money;
        }

        public String getFen() {
            return fen;
        }

        public List<ListBean> getList() {
            return list;
        }

        /**
         * A row names the car carno, without the underscore used by car_no elsewhere. It carries
         * place, date, act, fine and points as strings.
         */
        public static class ListBean {
            private String carno;
            private String area;
            private String date_time;
            private String act;
            private String money;
            private String fen;

            public String getCarno() {
                return carno;
            }

            public String getArea() {
                return area;
            }

            public String getDate_time() {
                return date_time;
            }

            public String getAct() {
                return act;
            }

            public String getMoney() {
                return money;
            }

            public String getFen() {
                return fen;
            }
        }
    }
}

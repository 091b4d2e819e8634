/*
 * Response holding one illegal card's status in data, with its binding, counts, dates and redeem
 * code all kept as strings.
 */
package com.xi6666.illegal.see.bean;

import com.xi6666.carWash.base.network.BaseBean;

public class IllegalCardStatusBean extends BaseBean {

    public DataBean data;

    /**
     * Numeric fields such as surplus_number and used_number arrive as text and must be parsed
     * before use.
     */
    public class DataBean {
        public String binding_carno;
        public String card_amount;
        public String end_datetime;
        public String is_binding;
        public String surplus_number;
        public String used_number;
        public String is_give;
        public String add_datetime;
        public String card_id;
        public String user_datetime;
        public String card_number;
        public String redeem_code;
    }
}

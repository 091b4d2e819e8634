/*
 * Response for one usage record's details: the BaseBean fields plus a data object of strings
 * covering the order number, area, act, fen, money, status fields and dates.
 */
package com.xi6666.illegal.see.bean;

import com.xi6666.carWash.base.network.BaseBean;

public class UsageDetailsBean extends BaseBean {
    public DataBean data;

    public class DataBean {
        public String add_datetime;
        public String date_time;
        public String area;
        public String act;
        public String card_number;
        public String fen;
        public String log_id;
        public String order_sn;
        public String surplus_number;
        public String order_status;
        public String money;
        public String order_info;
        public String card_id;
        public String do_status;
    }
}

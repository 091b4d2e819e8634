package com.xi6666.illegal.see.bean;

import com.xi6666.carWash.base.network.BaseBean;

import java.util.List;

public class UsageRecordBean extends BaseBean {
    /**
     * One page of the usage records of a violation card. Every field is kept as a string.
     */
    public List<DataBean> data;

    public class DataBean {
        public String add_datetime;
        public String act;
        public String order_sn;
        public String do_status;
        public String log_id;
    }
}

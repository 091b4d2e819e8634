package com.xi6666.carWash.view.mvp.bean;

import com.xi6666.carWash.base.network.BaseBean;

/**
 * The order's amount after the wash card was put to use or taken off.
 */
public class CashierDiscountBean extends BaseBean {
    public DataBean data;

    public class DataBean {
        public String use_status;
        public String card_amount;
        public String pay_amount;
    }
}

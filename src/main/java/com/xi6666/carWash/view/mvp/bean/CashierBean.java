package com.xi6666.carWash.view.mvp.bean;

import com.google.gson.JsonObject;
import com.xi6666.carWash.base.network.BaseBean;

/**
 * A service order at the cashier: what is paid and, for a payment request, the parameters of the
 * chosen pay method.
 */
public class CashierBean extends BaseBean {
    public DataBean data;

    public class DataBean {
        public String order_sn;
        public String shop_name;
        public String service_name;
        public String order_amount;
        /**
         * What is left to pay by WeChat or Alipay.
         */
        public String pay_amount;
        public String card_balance;
        /**
         * WeChat client parameters (appid, partnerid, prepayid, package, noncestr, timestamp, sign).
         */
        public JsonObject wxpay;
        /**
         * Alipay order string.
         */
        public String zhifubao;
    }
}

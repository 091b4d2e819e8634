package com.xi6666.carWash.mvp.bean;

import com.xi6666.carWash.base.network.BaseBean;

/**
 * The order a service makes, to be confirmed before paying.
 */
public class DetermineOrderBean extends BaseBean {
    public DataBean data;

    public class DataBean {
        public String order_sn;
        public String shop_name;
        public String shop_address;
        public String service_name;
        public String service_price;
        public String user_mobile;
    }
}

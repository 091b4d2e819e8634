/*
 * Reply object carrying a list of DataBean records. In each record add_datetime is a long, and the
 * amounts, counts and pay time are strings.
 */
package com.xi6666.cardbag.view.mvp.bean;

import java.util.List;

public class OilCardNotAlreadyBean {

    public boolean success;
    public String info;
    public List<DataBean> data;

    public class DataBean {
        public long add_datetime;
        public String total_money;
        public String package_return_number;
        public String package_cash;
        public String package_left_number;
        public String order_paytime;

    }
}

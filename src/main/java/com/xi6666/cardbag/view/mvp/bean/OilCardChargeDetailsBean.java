/*
 * Reply object nesting a DataBean, with its own success, info and count_num, which holds a list of
 * ChargeDetailsData entries of three string fields each.
 */
package com.xi6666.cardbag.view.mvp.bean;

import java.util.List;

public class OilCardChargeDetailsBean {

    public boolean success;
    public String info;
    public DataBean data;

    public class DataBean {

        public String info;
        public boolean success;
        public String count_num;

        public List<ChargeDetailsData> data;

        public class ChargeDetailsData{
            public String package_amount;
            public String package_name;
            public String order_paytime;

        }
    }
}

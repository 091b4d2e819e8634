/*
 * Reply object whose outer success flag and info message wrap a DataBean of string amounts and
 * counts, plus one nested entry typed as OilCardNotAlreadyBean.DataBean.
 */
package com.xi6666.cardbag.view.mvp.bean;

public class OilCardChargeBean {

    public boolean success;
    public String info;
    public DataBean data;

    public class DataBean {

        public String info;
        public boolean success;
        public String save_money;
        public String notaccount;
        public String leiji_money;
        public String daozhang_money;
        public OilCardNotAlreadyBean.DataBean data;
        public String count_num;

    }
}

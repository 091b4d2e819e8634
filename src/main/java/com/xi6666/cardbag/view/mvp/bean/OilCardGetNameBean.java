/*
 * Reply object whose data field wraps a single card_name string.
 */
package com.xi6666.cardbag.view.mvp.bean;

public class OilCardGetNameBean {

    public boolean success;
    public String info;
    public DataBean data;

    public class DataBean {

        public String card_name;
    }
}

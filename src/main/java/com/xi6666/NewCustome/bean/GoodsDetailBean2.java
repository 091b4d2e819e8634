/*
 * Has the same four public fields as GoodsDetailBean, with a constructor that copies each argument
 * unchanged into its field.
 */
package com.xi6666.NewCustome.bean;

public class GoodsDetailBean2 {

    public boolean success;
    public String info;
    public String data;
    public int version;

    public GoodsDetailBean2(boolean success, String info, String data, int version) {
        this.success = success;
        this.info = info;
        this.data = data;
        this.version = version;
    }
}

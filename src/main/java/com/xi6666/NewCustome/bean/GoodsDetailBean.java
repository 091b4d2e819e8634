/*
 * Holds one response as a success flag, a message, a raw string payload and a version number, each
 * copied unchanged from the constructor's arguments.
 */
package com.xi6666.NewCustome.bean;

public class GoodsDetailBean {

    public boolean success;
    public String info;
    public String data;
    public int version;

    public GoodsDetailBean(boolean success, String info, String data, int version) {
        this.success = success;
        this.info = info;
        this.data = data;
        this.version = version;
    }

}

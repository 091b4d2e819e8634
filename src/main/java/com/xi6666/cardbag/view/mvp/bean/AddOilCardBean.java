/*
 * Plain reply object carrying a success flag and an info message.
 */
package com.xi6666.cardbag.view.mvp.bean;

public class AddOilCardBean {

    public boolean success;
    public String info;
}

package com.xi6666.eventbus;

/**
 * Outcome of an Alipay payment started from a web page: 0 paid, 1 failed.
 */
public class AliPayResultEvent {

    private int msg;

    public AliPayResultEvent(int msg) {
        this.msg = msg;
    }

    public int getMsg() {
        return msg;
    }
}

package com.xi6666.eventbus;

/**
 * Outcome of a WeChat payment, posted by WXEntryActivity with WeChat's code: 0 paid, -1 failed,
 * -2 cancelled.
 */
public class WeChatPayEvent {

    private int msg;

    public WeChatPayEvent(int msg) {
        this.msg = msg;
    }

    public int getMsg() {
        return msg;
    }
}

package com.xi6666.eventbus;

/**
 * The user logged in ("success").
 */
public class LoginEvent {

    private String msg;

    public LoginEvent(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}

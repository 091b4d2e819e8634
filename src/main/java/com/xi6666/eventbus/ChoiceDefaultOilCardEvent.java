package com.xi6666.eventbus;

/**
 * The user's default oil card changed.
 */
public class ChoiceDefaultOilCardEvent {

    private String msg;

    public ChoiceDefaultOilCardEvent(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}

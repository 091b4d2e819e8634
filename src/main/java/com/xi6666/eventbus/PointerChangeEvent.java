package com.xi6666.eventbus;

/**
 * The card bag changed tab.
 */
public class PointerChangeEvent {

    private String msg;

    public PointerChangeEvent(String msg) {
        this.msg = msg;
    }
}

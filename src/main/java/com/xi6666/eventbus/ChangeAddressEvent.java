package com.xi6666.eventbus;

/**
 * A delivery address was added, edited or deleted.
 */
public class ChangeAddressEvent {

    private String msg;

    public ChangeAddressEvent(String msg) {
        this.msg = msg;
    }
}

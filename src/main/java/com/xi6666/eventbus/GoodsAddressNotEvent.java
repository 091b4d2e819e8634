package com.xi6666.eventbus;

/**
 * Posted by the personal address list: true when the user has no delivery address left, false
 * once one was added.
 */
public class GoodsAddressNotEvent {

    private boolean isNot;

    public GoodsAddressNotEvent(boolean isNot) {
        this.isNot = isNot;
    }
}

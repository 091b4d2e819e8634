package com.xi6666.eventbus;

/**
 * A coupon of the card bag was used or redeemed, so the card counts changed.
 */
public class CardNumEvent {

    private String msg;

    public CardNumEvent(String msg) {
        this.msg = msg;
    }
}

package com.xi6666.eventbus;

/**
 * Outcome of the one-shot location of the home screens: "success" or "error".
 */
public class LocationEvent {

    private String msg;

    public LocationEvent(String msg) {
        this.msg = msg;
    }
}

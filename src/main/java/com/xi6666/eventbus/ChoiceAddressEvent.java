package com.xi6666.eventbus;

/**
 * The user picked a delivery target: type 1 a personal address, type 2 a service store, with its id.
 */
public class ChoiceAddressEvent {

    private int type;
    private String id;

    public ChoiceAddressEvent(int type, String id) {
        this.type = type;
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public String getId() {
        return id;
    }
}

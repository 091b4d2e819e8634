package com.xi6666.eventbus;

/**
 * Whether the phone number entered on the login form belongs to a new user.
 */
public class NewPresenEvent {

    private boolean isNew;

    public NewPresenEvent(boolean isNew) {
        this.isNew = isNew;
    }

    public boolean isNew() {
        return isNew;
    }
}

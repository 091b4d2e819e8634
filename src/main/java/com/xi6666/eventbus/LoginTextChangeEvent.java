package com.xi6666.eventbus;

/**
 * The phone number typed on the login form changed; carries its length.
 */
public class LoginTextChangeEvent {

    private int textLength;

    public LoginTextChangeEvent(int textLength) {
        this.textLength = textLength;
    }

    public int getTextLength() {
        return textLength;
    }
}

package com.xi6666.eventbus;

/**
 * The user opened the messages of one type.
 */
public class MessageTypeEvent {

    private String type;

    public MessageTypeEvent(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}

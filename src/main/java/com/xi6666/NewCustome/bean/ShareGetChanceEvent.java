/*
 * Wraps one event string, set once by the constructor, in its own type so receivers can tell it
 * apart from other objects.
 */
package com.xi6666.NewCustome.bean;

public class ShareGetChanceEvent {
    public String event;

    public ShareGetChanceEvent(String event) {
        this.event = event;
    }
}

package com.xi6666.store.event;

/**
 * A sort order picked in the store screen's sort popup, by its label.
 */
public class StoreSortEvent {
    public String text;

    public StoreSortEvent(String text) {
        this.text = text;
    }
}

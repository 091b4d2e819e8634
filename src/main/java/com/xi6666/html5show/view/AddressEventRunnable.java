/*
 * Pairs an HtmlAct with a chosen-address event so that a later call to notifySupplierAddress can
 * be handed anywhere a Runnable is accepted.
 */
package com.xi6666.html5show.view;

import com.xi6666.eventbus.ChoiceAddressEvent;


final class AddressEventRunnable implements Runnable {
    private final HtmlAct activity;
    private final ChoiceAddressEvent event;
    private AddressEventRunnable(HtmlAct htmlAct, ChoiceAddressEvent choiceAddressEvent) {
        this.activity = htmlAct;
        this.event = choiceAddressEvent;
    }

    public static Runnable create(HtmlAct htmlAct, ChoiceAddressEvent choiceAddressEvent) {
        return new AddressEventRunnable(htmlAct, choiceAddressEvent);
    }

    @Override
    public void run() {
        // Passes the event captured at construction; no other state is involved.
        this.activity.notifySupplierAddress(this.event);
    }
}

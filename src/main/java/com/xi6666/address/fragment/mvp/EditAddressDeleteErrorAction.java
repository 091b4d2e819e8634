/*
 * Error callback for deleting an address. It keeps no state and only calls a static presenter
 * method, which does nothing with the throwable.
 */
package com.xi6666.address.fragment.mvp;

import rx.functions.Action1;

final class EditAddressDeleteErrorAction implements Action1{
    /**
     * A single shared instance is enough because the action holds no presenter.
     */
    private static final EditAddressDeleteErrorAction INSTANCE = new EditAddressDeleteErrorAction();

    private EditAddressDeleteErrorAction() {
    }

    public static Action1 instance() {
        return INSTANCE;
    }

    @Override
    public void call(Object throwable) {
        EditAddressPresenter.ignoreError((Throwable)throwable);
    }
}

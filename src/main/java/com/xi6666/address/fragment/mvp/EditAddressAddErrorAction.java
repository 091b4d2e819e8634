/*
 * Error callback for adding an address: each throwable is cast and passed to the presenter's
 * showAddError, which reports an error bean to the view.
 */
package com.xi6666.address.fragment.mvp;

import rx.functions.Action1;

final class EditAddressAddErrorAction implements Action1{
    private final EditAddressPresenter presenter;

    private EditAddressAddErrorAction(EditAddressPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(EditAddressPresenter presenter){
        return  new EditAddressAddErrorAction(presenter);
    }

    @Override
    public void call(Object throwable) {
        // Only Throwables reach an onError action, so the cast holds.
        presenter.showAddError((Throwable) throwable);
    }
}

/*
 * Error callback for updating an address: each throwable is passed to the presenter's
 * showUpdateError, which prints it and shows the error bean.
 */
package com.xi6666.address.fragment.mvp;

import rx.functions.Action1;

final class EditAddressUpdateErrorAction implements Action1{
    private final EditAddressPresenter presenter;

    private EditAddressUpdateErrorAction(EditAddressPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(EditAddressPresenter presenter){
        return  new EditAddressUpdateErrorAction(presenter);
    }

    @Override
    public void call(Object throwable) {
        // Only Throwables reach an onError action, so the cast holds.
        presenter.showUpdateError((Throwable) throwable);
    }
}

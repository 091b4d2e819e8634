/*
 * Success callback for updating an address: the response is cast to BaseBean and forwarded through
 * the presenter to the view.
 */
package com.xi6666.address.fragment.mvp;

import com.xi6666.carWash.base.network.BaseBean;

import rx.functions.Action1;

final class EditAddressUpdateSuccessAction implements Action1{
    private final EditAddressPresenter presenter;

    private EditAddressUpdateSuccessAction(EditAddressPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(EditAddressPresenter presenter){
        return  new EditAddressUpdateSuccessAction(presenter);
    }

    @Override
    public void call(Object bean) {
        // updateAddress returns Observable<BaseBean>, so the cast matches.
        presenter.showUpdateResult((BaseBean) bean);
    }
}

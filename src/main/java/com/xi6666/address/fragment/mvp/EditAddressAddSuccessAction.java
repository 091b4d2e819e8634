/*
 * Success callback for adding an address: the emitted response is cast to BaseBean and passed to
 * the presenter, which forwards it to the view.
 */
package com.xi6666.address.fragment.mvp;

import com.xi6666.carWash.base.network.BaseBean;

import rx.functions.Action1;

final class EditAddressAddSuccessAction implements Action1{
    private final EditAddressPresenter presenter;

    private EditAddressAddSuccessAction(EditAddressPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(EditAddressPresenter presenter){
        return  new EditAddressAddSuccessAction(presenter);
    }

    @Override
    public void call(Object bean) {
        // addAddress in the model returns Observable<BaseBean>, which is why this cast is valid.
        presenter.showAddResult((BaseBean) bean);
    }
}

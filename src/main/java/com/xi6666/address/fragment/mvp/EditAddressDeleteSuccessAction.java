/*
 * Success callback for deleting an address: the response is cast to BaseBean and passed to the
 * presenter, which forwards it to the view.
 */
package com.xi6666.address.fragment.mvp;

import com.xi6666.carWash.base.network.BaseBean;

import rx.functions.Action1;

final class EditAddressDeleteSuccessAction implements Action1{
    private final EditAddressPresenter presenter;

    private EditAddressDeleteSuccessAction(EditAddressPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(EditAddressPresenter presenter){
        return  new EditAddressDeleteSuccessAction(presenter);
    }

    @Override
    public void call(Object obj) {
        // The cast matches deleteAddress's return type of Observable<BaseBean>.
        presenter.showDeleteResult((BaseBean) obj);
    }
}

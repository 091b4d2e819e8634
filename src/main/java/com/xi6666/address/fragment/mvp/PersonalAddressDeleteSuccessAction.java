/*
 * Success callback for deleting an address from the list. It carries the list position given at
 * subscription time, so the result can be tied back to that entry.
 */
package com.xi6666.address.fragment.mvp;

import com.xi6666.carWash.base.network.BaseBean;

import rx.functions.Action1;

final class PersonalAddressDeleteSuccessAction implements Action1{

    private final PersonalAddressPresenter presenter;
    /**
     * The position is captured when the request is made. If the list changes before the response
     * arrives, it may no longer point to the same entry.
     */
    private final int position;

    private PersonalAddressDeleteSuccessAction(PersonalAddressPresenter presenter, int position) {
        this.presenter = presenter;
        this.position=position;
    }

    public static Action1 create(PersonalAddressPresenter presenter, int position){
        return  new PersonalAddressDeleteSuccessAction(presenter,position);
    }

    @Override
    public void call(Object bean) {
        presenter.notifyItemResult(position, (BaseBean) bean);
    }
}

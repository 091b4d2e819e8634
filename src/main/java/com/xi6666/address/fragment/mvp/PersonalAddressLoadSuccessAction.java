/*
 * Success callback for loading the address list: the emitted bean is cast to PersonalAddressBean
 * and passed to the presenter, which gives it to the view.
 */
package com.xi6666.address.fragment.mvp;

import com.xi6666.address.fragment.mvp.bean.PersonalAddressBean;

import rx.functions.Action1;

final class PersonalAddressLoadSuccessAction implements Action1{

    private final PersonalAddressPresenter presenter;

    private PersonalAddressLoadSuccessAction(PersonalAddressPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(PersonalAddressPresenter presenter){
        return  new PersonalAddressLoadSuccessAction(presenter);
    }

    @Override
    public void call(Object bean) {
        // loadAddresses returns Observable<PersonalAddressBean>, so the cast matches.
        presenter.showAddresses((PersonalAddressBean) bean);
    }
}

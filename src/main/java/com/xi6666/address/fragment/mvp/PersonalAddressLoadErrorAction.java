/*
 * Error callback for loading the address list. It is stateless and only calls a static presenter
 * method that prints the throwable.
 */
package com.xi6666.address.fragment.mvp;

import rx.functions.Action1;

final class PersonalAddressLoadErrorAction implements Action1{
    private static final PersonalAddressLoadErrorAction INSTANCE = new PersonalAddressLoadErrorAction();

    private PersonalAddressLoadErrorAction() {
    }

    public static Action1 instance(){
        return INSTANCE;
    }

    @Override
    public void call(Object throwable) {
        // The view gets no call on a load failure.
        PersonalAddressPresenter.logLoadError((Throwable) throwable);
    }
}

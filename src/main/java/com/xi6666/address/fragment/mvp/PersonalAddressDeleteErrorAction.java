/*
 * Error callback for deleting from the address list. It holds no state and only calls a static
 * presenter method that prints the throwable.
 */
package com.xi6666.address.fragment.mvp;

import rx.functions.Action1;

final class PersonalAddressDeleteErrorAction implements Action1{
    private static final PersonalAddressDeleteErrorAction INSTANCE = new PersonalAddressDeleteErrorAction();

    private PersonalAddressDeleteErrorAction() {
    }

    public static Action1 instance(){
        return INSTANCE;
    }

    @Override
    public void call(Object throwable) {
        // The view is not told that the delete failed.
        PersonalAddressPresenter.logDeleteError((Throwable) throwable);
    }
}

/*
 * A single shared instance that casts each received object to Throwable and passes it to
 * CarWashCardPresenter.handleError, which does nothing with it.
 */
package com.xi6666.carWash.mvp;

import rx.functions.Action1;

final class ErrorAction implements Action1{

    private static final ErrorAction INSTANCE = new ErrorAction();

    private ErrorAction() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object throwable) {
        CarWashCardPresenter.handleError((Throwable) throwable);
    }
}

/*
 * One shared, stateless error handler: it casts the emitted object to Throwable and hands it to
 * AllBrandPresenter's static logError.
 */
package com.xi6666.classification.view.mvp;

import rx.functions.Action1;

final class AllBrandErrorCallback implements Action1 {
    private static final AllBrandErrorCallback INSTANCE = new AllBrandErrorCallback();

    private AllBrandErrorCallback() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(final Object object) {
        AllBrandPresenter.logError((Throwable)object);
    }
}

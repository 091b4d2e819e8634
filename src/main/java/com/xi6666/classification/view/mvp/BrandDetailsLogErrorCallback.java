/*
 * One shared error handler for the shopping-number request: it casts the error to Throwable and
 * only prints it through BrandDetailsPresenter.logError, so the view is not told.
 */
package com.xi6666.classification.view.mvp;

import rx.functions.Action1;

final class BrandDetailsLogErrorCallback implements Action1 {
    private static final BrandDetailsLogErrorCallback INSTANCE = new BrandDetailsLogErrorCallback();

    private BrandDetailsLogErrorCallback() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object obj) {
        BrandDetailsPresenter.logError((Throwable) obj);
    }
}

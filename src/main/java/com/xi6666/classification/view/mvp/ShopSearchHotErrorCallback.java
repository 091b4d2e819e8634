/*
 * One shared, stateless handler for hot-search failures: it casts the error to Throwable and
 * passes it to ShopSearchPresenter.logHotError, without notifying the view.
 */
package com.xi6666.classification.view.mvp;

import rx.functions.Action1;

final class ShopSearchHotErrorCallback implements Action1 {
    private static final ShopSearchHotErrorCallback INSTANCE = new ShopSearchHotErrorCallback();

    private ShopSearchHotErrorCallback() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object obj) {
        ShopSearchPresenter.logHotError((Throwable) obj);
    }
}

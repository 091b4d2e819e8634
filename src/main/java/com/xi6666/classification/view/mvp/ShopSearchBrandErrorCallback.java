/*
 * One shared, stateless handler for search-result failures: it casts the error to Throwable and
 * passes it to ShopSearchPresenter.logBrandError, so the view is not told.
 */
package com.xi6666.classification.view.mvp;

import rx.functions.Action1;

final class ShopSearchBrandErrorCallback implements Action1 {
    private static final ShopSearchBrandErrorCallback INSTANCE = new ShopSearchBrandErrorCallback();

    private ShopSearchBrandErrorCallback() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object obj) {
        ShopSearchPresenter.logBrandError((Throwable) obj);
    }
}

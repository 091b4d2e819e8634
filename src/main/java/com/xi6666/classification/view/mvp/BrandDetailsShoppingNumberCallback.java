/*
 * Routes a successful shopping-number result to the presenter: the raw Action1 value is cast to
 * ShoppingNumberBean and passed to showShoppingNumber. loadShoppingNumber creates a new instance
 * bound to its presenter for each request.
 */
package com.xi6666.classification.view.mvp;

import com.xi6666.classification.view.fragment.mvp.bean.ShoppingNumberBean;

import rx.functions.Action1;

final class BrandDetailsShoppingNumberCallback implements Action1 {
    private final BrandDetailsPresenter presenter;

    private BrandDetailsShoppingNumberCallback(BrandDetailsPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(BrandDetailsPresenter presenter) {
        return new BrandDetailsShoppingNumberCallback(presenter);
    }

    @Override
    public void call(Object obj) {
        this.presenter.showShoppingNumber((ShoppingNumberBean) obj);
    }
}

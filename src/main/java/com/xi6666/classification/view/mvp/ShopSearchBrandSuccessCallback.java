/*
 * Delivers search results: each emitted value is cast to BrandDetailsBean and handed to the bound
 * presenter's showBrandDetails. Search reuses the brand-details endpoint, so the same bean type
 * serves both screens.
 */
package com.xi6666.classification.view.mvp;

import com.xi6666.classification.view.mvp.bean.BrandDetailsBean;

import rx.functions.Action1;

final class ShopSearchBrandSuccessCallback implements Action1 {
    private final ShopSearchPresenter presenter;

    private ShopSearchBrandSuccessCallback(ShopSearchPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(ShopSearchPresenter presenter) {
        return new ShopSearchBrandSuccessCallback(presenter);
    }

    @Override
    public void call(Object obj) {
        this.presenter.showBrandDetails((BrandDetailsBean) obj);
    }
}

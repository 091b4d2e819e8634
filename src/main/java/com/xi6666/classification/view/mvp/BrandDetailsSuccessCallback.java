/*
 * Casts each emitted value to BrandDetailsBean and passes it to the bound presenter's
 * showBrandDetails. loadBrandDetails makes a new instance for each request, and a value of another
 * type throws ClassCastException.
 */
package com.xi6666.classification.view.mvp;

import com.xi6666.classification.view.mvp.bean.BrandDetailsBean;

import rx.functions.Action1;

final class BrandDetailsSuccessCallback implements Action1 {
    private final BrandDetailsPresenter presenter;

    private BrandDetailsSuccessCallback(BrandDetailsPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(BrandDetailsPresenter presenter) {
        return new BrandDetailsSuccessCallback(presenter);
    }

    @Override
    public void call(Object obj) {
        this.presenter.showBrandDetails((BrandDetailsBean) obj);
    }
}

/*
 * The error path for the product-list request: it casts the error to Throwable and calls the bound
 * presenter's onLoadError, which tells the view through showLoadError.
 */
package com.xi6666.classification.view.mvp;

import rx.functions.Action1;

final class BrandDetailsViewErrorCallback implements Action1 {
    private final BrandDetailsPresenter presenter;

    private BrandDetailsViewErrorCallback(BrandDetailsPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(BrandDetailsPresenter presenter) {
        return new BrandDetailsViewErrorCallback(presenter);
    }

    @Override
    public void call(Object obj) {
        this.presenter.onLoadError((Throwable) obj);
    }
}

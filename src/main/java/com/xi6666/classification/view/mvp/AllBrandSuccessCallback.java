/*
 * Adapts the untyped Action1 to the presenter: each emitted value is cast to AllBrandBean and
 * passed to onBrandsLoaded. Each instance keeps its own presenter, and a value of another type
 * throws ClassCastException.
 */
package com.xi6666.classification.view.mvp;

import com.xi6666.classification.view.mvp.bean.AllBrandBean;

import rx.functions.Action1;

final class AllBrandSuccessCallback implements Action1 {
    private final AllBrandPresenter presenter;

    private AllBrandSuccessCallback(final AllBrandPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(final AllBrandPresenter presenter) {
        return new AllBrandSuccessCallback(presenter);
    }

    @Override
    public void call(final Object object) {
        presenter.onBrandsLoaded((AllBrandBean)object);
    }
}

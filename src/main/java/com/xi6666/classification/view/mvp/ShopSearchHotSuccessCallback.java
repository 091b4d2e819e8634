/*
 * Delivers hot-search data: each emitted value is cast to ShopSearchHotBean and passed to the
 * bound presenter's showHotSearch. loadHotSearch creates a new instance for each request.
 */
package com.xi6666.classification.view.mvp;

import com.xi6666.classification.view.mvp.bean.ShopSearchHotBean;

import rx.functions.Action1;

final class ShopSearchHotSuccessCallback implements Action1 {
    private final ShopSearchPresenter presenter;

    private ShopSearchHotSuccessCallback(ShopSearchPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(ShopSearchPresenter presenter) {
        return new ShopSearchHotSuccessCallback(presenter);
    }

    @Override
    public void call(Object obj) {
        this.presenter.showHotSearch((ShopSearchHotBean) obj);
    }
}

/*
 * Success callback for shop loading: each emitted page is cast to DistributionShopBean and
 * forwarded to the presenter that created this action.
 */
package com.xi6666.address.fragment.mvp;

import com.xi6666.address.fragment.mvp.bean.DistributionShopBean;

import rx.functions.Action1;

final class DistributionShopSuccessAction implements Action1{
    private final DistributionShopPresenter presenter;

    private DistributionShopSuccessAction(DistributionShopPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(DistributionShopPresenter presenter){
        return  new DistributionShopSuccessAction(presenter);
    }

    @Override
    public void call(Object bean) {
        // The model's observable emits DistributionShopBean, so the cast matches what subscribe
        // delivers.
        presenter.showShops((DistributionShopBean) bean);
    }
}

/*
 * Turns each error from the shop-loading subscription into a call to the presenter's showError,
 * keeping a reference to that presenter.
 */
package com.xi6666.address.fragment.mvp;

import rx.functions.Action1;

final class DistributionShopErrorAction implements Action1{

    private final DistributionShopPresenter presenter;

    private DistributionShopErrorAction(DistributionShopPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(DistributionShopPresenter presenter){
        return  new DistributionShopErrorAction(presenter);
    }

    @Override
    public void call(Object throwable) {
        // RxJava passes only Throwables to an onError action, so this cast holds.
        presenter.showError((Throwable) throwable);
    }

}

/*
 * Rx success callback for the service-detail request. It casts the emitted object to
 * EvaluateServiceBean and passes it to handleService, which forwards it to the view.
 */
package com.xi6666.owner.mvp;

import com.xi6666.evaluate.bean.EvaluateServiceBean;

import rx.functions.Action1;

final class EvaluateStoreServiceAction implements Action1 {
    private final EvaluateStorePresenter presenter;

    private EvaluateStoreServiceAction(EvaluateStorePresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(EvaluateStorePresenter presenter) {
        return new EvaluateStoreServiceAction(presenter);
    }

    @Override
    public void call(Object p1) {
        presenter.handleService((EvaluateServiceBean) p1);
    }
}

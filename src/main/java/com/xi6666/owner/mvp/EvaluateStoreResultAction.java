/*
 * Rx success callback for the evaluation submit. It casts the emitted object to BaseBean and
 * passes it to handleResult, which shows it in the view.
 */
package com.xi6666.owner.mvp;

import com.xi6666.carWash.base.network.BaseBean;

import rx.functions.Action1;

final class EvaluateStoreResultAction implements Action1 {
    private final EvaluateStorePresenter presenter;

    private EvaluateStoreResultAction(EvaluateStorePresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(EvaluateStorePresenter presenter) {
        return new EvaluateStoreResultAction(presenter);
    }

    @Override
    public void call(Object p1) {
        presenter.handleResult((BaseBean) p1);
    }
}

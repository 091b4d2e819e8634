/*
 * Rx error callback for the evaluation submit request. It casts the emitted object to Throwable
 * and passes it to the presenter's onNetworkError.
 */
package com.xi6666.owner.mvp;

import rx.functions.Action1;

final class EvaluateStoreFailureAction implements Action1 {
    private final EvaluateStorePresenter presenter;

    private EvaluateStoreFailureAction(EvaluateStorePresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(EvaluateStorePresenter presenter) {
        return new EvaluateStoreFailureAction(presenter);
    }

    @Override
    public void call(Object p1) {
        presenter.onNetworkError((Throwable) p1);
    }
}

/*
 * Rx error callback for the image upload. It casts the emitted object to Throwable and hands it to
 * the presenter's onNetworkFailure.
 */
package com.xi6666.owner.mvp;

import rx.functions.Action1;

final class EvaluateStoreErrorAction implements Action1 {
    private final EvaluateStorePresenter presenter;

    private EvaluateStoreErrorAction(EvaluateStorePresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(EvaluateStorePresenter presenter) {
        return new EvaluateStoreErrorAction(presenter);
    }

    @Override
    public void call(Object p1) {
        presenter.onNetworkFailure((Throwable) p1);
    }
}

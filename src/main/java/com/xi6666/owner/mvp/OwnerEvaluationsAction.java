/*
 * Rx success callback for the evaluation list. It casts the emitted object to OwnerEvaluationBean
 * and hands it to the presenter, which shows it in the view.
 */
package com.xi6666.owner.mvp;

import com.xi6666.owner.mvp.bean.OwnerEvaluationBean;

import rx.functions.Action1;

final class OwnerEvaluationsAction implements Action1 {
    private final OwnerEvaluationPresenter presenter;

    private OwnerEvaluationsAction(OwnerEvaluationPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(OwnerEvaluationPresenter presenter) {
        return new OwnerEvaluationsAction(presenter);
    }

    @Override
    public void call(Object p1) {
        presenter.showEvaluations((OwnerEvaluationBean) p1);
    }
}

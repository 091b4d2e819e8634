/*
 * Shared, stateless error callback for loading evaluations. It only prints the stack trace, and
 * the view receives no error call.
 */
package com.xi6666.owner.mvp;

import rx.functions.Action1;

final class OwnerEvaluationLoadErrorAction implements Action1 {
    private static final OwnerEvaluationLoadErrorAction INSTANCE = new OwnerEvaluationLoadErrorAction();

    private OwnerEvaluationLoadErrorAction() {
    }

    public static Action1 create() {
        return INSTANCE;
    }

    @Override
    public void call(Object p1) {
        OwnerEvaluationPresenter.logLoadError((Throwable) p1);
    }
}

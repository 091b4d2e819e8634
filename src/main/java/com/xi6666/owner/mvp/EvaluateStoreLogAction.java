/*
 * Shared, stateless error callback for the service-detail request. It only prints the Throwable's
 * stack trace, so the view is never told.
 */
package com.xi6666.owner.mvp;

import rx.functions.Action1;

final class EvaluateStoreLogAction implements Action1 {
    private static final EvaluateStoreLogAction INSTANCE = new EvaluateStoreLogAction();

    private EvaluateStoreLogAction() {
    }

    public static Action1 create() {
        return INSTANCE;
    }

    @Override
    public void call(Object p1) {
        EvaluateStorePresenter.logError((Throwable) p1);
    }
}

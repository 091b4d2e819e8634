/*
 * Shared, stateless error callback for like and unlike requests. It only prints the stack trace
 * and tells the view nothing.
 */
package com.xi6666.owner.mvp;

import rx.functions.Action1;

final class OwnerLikesErrorAction implements Action1 {
    private static final OwnerLikesErrorAction INSTANCE = new OwnerLikesErrorAction();

    private OwnerLikesErrorAction() {
    }

    public static Action1 create() {
        return INSTANCE;
    }

    @Override
    public void call(Object p1) {
        OwnerEvaluationPresenter.logLikesError((Throwable) p1);
    }
}

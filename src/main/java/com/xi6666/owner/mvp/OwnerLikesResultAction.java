/*
 * Rx success callback for a like or unlike request. It keeps the liked flag and list position
 * given at subscribe time and returns them, with the BaseBean response, to showLikesResult so the
 * view can update that row.
 */
package com.xi6666.owner.mvp;

import com.xi6666.carWash.base.network.BaseBean;

import rx.functions.Action1;

final class OwnerLikesResultAction implements Action1 {
    private final OwnerEvaluationPresenter presenter;
    private final boolean liked;
    private final int position;

    private OwnerLikesResultAction(OwnerEvaluationPresenter presenter, boolean liked, int position) {
        this.presenter = presenter;
        this.liked = liked;
        this.position = position;
    }

    public static Action1 create(OwnerEvaluationPresenter presenter, boolean liked, int position) {
        return new OwnerLikesResultAction(presenter, liked, position);
    }

    @Override
    public void call(Object p1) {
        presenter.showLikesResult(liked, position, (BaseBean) p1);
    }
}

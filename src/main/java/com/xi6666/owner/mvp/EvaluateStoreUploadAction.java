/*
 * Rx success callback for the image upload that carries the evaluation inputs across the
 * asynchronous request. It is built with the order, user, score, star and comment values. When the
 * FileBean arrives, it passes them with it to submitAfterUpload, which submits only if the upload
 * succeeded.
 */
package com.xi6666.owner.mvp;

import com.xi6666.store.bean.FileBean;

import rx.functions.Action1;

final class EvaluateStoreUploadAction implements Action1 {
    private final EvaluateStorePresenter presenter;
    private final String orderId;
    private final String userId;
    private final float score;
    private final int star;
    private final String comment;

    private EvaluateStoreUploadAction(EvaluateStorePresenter presenter, String orderId, String userId, float score, int star, String comment) {
        this.presenter = presenter;
        this.orderId = orderId;
        this.userId = userId;
        this.score = score;
        this.star = star;
        this.comment = comment;
    }

    public static Action1 create(EvaluateStorePresenter presenter, String orderId, String userId, float score, int star, String comment) {
        return new EvaluateStoreUploadAction(presenter, orderId, userId, score, star, comment);
    }

    @Override
    public void call(Object p1) {
        presenter.submitAfterUpload(orderId, userId, score, star, comment, (FileBean) p1);
    }
}

/*
 * Wraps three calls on the shared ApiConfig apiService for the answer list: fetching a page,
 * liking, and cancelling a like. Each returned Observable is composed with RxSchedulers.io_main.
 * The uid given to like and cancelLike is passed on unchanged, and ItsAnswerPresenter supplies a
 * question id there.
 */
package com.xi6666.technician.mvp;

import com.xi6666.carWash.base.api.ApiConfig;
import com.xi6666.carWash.base.network.BaseBean;
import com.xi6666.carWash.base.network.RxSchedulers;
import com.xi6666.technician.mvp.bean.ItsAnswerBean;

import rx.Observable;

public class ItsAnswerModel implements ItsAnswerContract.Model {
    @Override
    public Observable<BaseBean> like(String uid) {
        return ApiConfig.getInstance().apiService
                .getQuestionLikeInfo(uid)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ItsAnswerBean> fetchAnswers(String techUid, int page) {
        return ApiConfig.getInstance().apiService
                .postItsAnswerInfo(techUid, page)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseBean> cancelLike(String uid) {
        return ApiConfig.getInstance().apiService
                .getCancelQuestionLike(uid)
                .compose(RxSchedulers.io_main());
    }
}

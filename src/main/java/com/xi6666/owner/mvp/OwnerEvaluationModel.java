/*
 * Maps each model call onto one api service request and composes it with RxSchedulers.io_main.
 * Liking and unliking use two separate endpoints that take the same evaluation id and user id. The
 * evaluation list is fetched by level, page and shop id exactly as given.
 */
package com.xi6666.owner.mvp;

import com.xi6666.carWash.base.api.ApiConfig;
import com.xi6666.carWash.base.network.BaseBean;
import com.xi6666.carWash.base.network.RxSchedulers;
import com.xi6666.owner.mvp.bean.OwnerEvaluationBean;

import rx.Observable;

public class OwnerEvaluationModel implements OwnerEvaluationContract.Model {
    @Override
    public Observable<BaseBean> likeEvaluation(String evaluationId, String userId) {
        return ApiConfig.getInstance().apiService.addCommentLike(evaluationId, userId).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseBean> unlikeEvaluation(String evaluationId, String userId) {
        return ApiConfig.getInstance().apiService.getCancelCommentLikeInfo(evaluationId, userId).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<OwnerEvaluationBean> fetchEvaluations(int level, int page, String shopId) {
        return ApiConfig.getInstance().apiService.getOwnerEvaluationInfo(level, page, shopId).compose(RxSchedulers.io_main());
    }
}

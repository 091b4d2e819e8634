/*
 * Wraps three calls on the shared ApiConfig apiService for the details screen: loading technician
 * details, and liking or cancelling a like on a question. Each returned Observable is composed
 * with RxSchedulers.io_main. like and cancelLike call the same service methods as ItsAnswerModel.
 */
package com.xi6666.technician.mvp;

import com.xi6666.carWash.base.api.ApiConfig;
import com.xi6666.carWash.base.network.BaseBean;
import com.xi6666.carWash.base.network.RxSchedulers;
import com.xi6666.technician.mvp.bean.TechnicianDetailsBean;

import rx.Observable;

public class TechnicianDetailsModel implements TechnicianDetailsContract.Model {
    @Override
    public Observable<TechnicianDetailsBean> fetchDetails(String uid) {
        return ApiConfig.getInstance().apiService
                .getTechnicianDetailsInfo(uid)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseBean> like(String uid) {
        return ApiConfig.getInstance().apiService
                .getQuestionLikeInfo(uid)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseBean> cancelLike(String uid) {
        return ApiConfig.getInstance().apiService
                .getCancelQuestionLike(uid)
                .compose(RxSchedulers.io_main());
    }
}

/*
 * Defines the owner-evaluation list screen. The Model loads a page of evaluations for a shop and
 * likes or unlikes one evaluation. The View shows the loaded list and each like result with its
 * list position, and the Presenter base ties the two together.
 */
package com.xi6666.owner.mvp;

import com.xi6666.carWash.base.network.BaseBean;
import com.xi6666.carWash.base.network.BaseModel;
import com.xi6666.carWash.base.network.BasePresenter;
import com.xi6666.carWash.base.network.BaseView;
import com.xi6666.owner.mvp.bean.OwnerEvaluationBean;

import rx.Observable;

public interface OwnerEvaluationContract {

    interface View extends BaseView {
        void showEvaluations(OwnerEvaluationBean evaluations);

        void showLikesResult(boolean liked, int position, BaseBean baseBean);
    }

    interface Model extends BaseModel {
        Observable<BaseBean> likeEvaluation(String evaluationId, String userId);
        Observable<BaseBean> unlikeEvaluation(String evaluationId, String userId);
        /**
         * level and page are passed to the api unchanged.
         */
        Observable<OwnerEvaluationBean> fetchEvaluations(int level, int page, String shopId);
    }

    abstract class Presenter extends BasePresenter<Model, View> {

    }
}
